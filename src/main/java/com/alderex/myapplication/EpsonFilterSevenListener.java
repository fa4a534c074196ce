/*
 * Click handler for the all-products filter of ProdukEpson. It disables allView and enables the
 * other 22 category views. It then starts a new EpsonProductLoader6, which lists every enabled
 * EPSON product of any category.
 */
package com.alderex.myapplication;

import android.view.View;

class EpsonFilterSevenListener implements View.OnClickListener {

    final ProdukEpson activity;

    EpsonFilterSevenListener(ProdukEpson activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // allView ignores clicks while disabled, so the full list is not reloaded until another
        // filter enables it again.
        activity.allView.setEnabled(false);
        activity.antigoresView.setEnabled(true);
        activity.casingView.setEnabled(true);
        activity.chargerView.setEnabled(true);
        activity.coolerView.setEnabled(true);
        activity.earphoneView.setEnabled(true);
        activity.flashdiskView.setEnabled(true);
        activity.headsetView.setEnabled(true);
        activity.komputerView.setEnabled(true);
        activity.laptopView.setEnabled(true);
        activity.microsdView.setEnabled(true);
        activity.modemView.setEnabled(true);
        activity.monitorView.setEnabled(true);
        activity.mousekeyboardView.setEnabled(true);
        activity.mousepadView.setEnabled(true);
        activity.powerbankView.setEnabled(true);
        activity.printerView.setEnabled(true);
        activity.proyektorView.setEnabled(true);
        activity.smartphoneView.setEnabled(true);
        activity.speakerView.setEnabled(true);
        activity.tabletView.setEnabled(true);
        activity.taslaptopView.setEnabled(true);
        activity.tintaView.setEnabled(true);
        // A new task per click, since an AsyncTask instance can run only once; the empty-string
        // argument is not read.
        EpsonProductLoader6 epsonProductLoader6 = new EpsonProductLoader6(activity);
        epsonProductLoader6.execute("");
    }
}
