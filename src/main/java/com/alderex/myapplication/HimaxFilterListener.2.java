package com.alderex.myapplication;

import android.view.View;

/**
 * "All" filter tab. It disables allView as the active filter, re-enables every category tab, and
 * lists all HIMAX products.
 */
class HimaxFilterListener implements View.OnClickListener {
    final ProdukHimax activity;

    HimaxFilterListener(ProdukHimax activity) {
        this.activity=activity;
    }

    public void onClick(View v) {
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
        // A new loader is made per click because an AsyncTask instance can be executed only once.
        HimaxProductLoader3 pInk = new HimaxProductLoader3(activity);
        pInk.execute("");
    }
}
