/*
 * Click handler for one ProdukEpson filter. It disables the antigores view, enables the other 22
 * category views, and then starts a new EpsonAntigoresProductLoader. That loader replaces the
 * screen's list with the enabled EPSON antigores products.
 */
package com.alderex.myapplication;

import android.view.View;

class EpsonFilterEightListener implements View.OnClickListener {

    final ProdukEpson activity;

    EpsonFilterEightListener(ProdukEpson activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A disabled view receives no clicks, so the current filter cannot be started again until
        // another filter's handler enables it.
        activity.allView.setEnabled(true);
        activity.antigoresView.setEnabled(false);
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
        // A new task is made on each click because an AsyncTask instance can be executed only
        // once; the empty-string argument is not read.
        EpsonAntigoresProductLoader epsonAntigoresProductLoader = new EpsonAntigoresProductLoader(activity);
        epsonAntigoresProductLoader.execute("");
    }
}
