/*
 * Click handler for one ProdukEpson filter. It disables tintaView, enables the other 22 category
 * views, and then starts a new LoadEpsonInkTask for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EpsonFilterSixListener implements View.OnClickListener {

    final ProdukEpson activity;

    EpsonFilterSixListener(ProdukEpson activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only tintaView ends up disabled, which blocks a repeat click on the chosen filter until
        // another handler runs.
        activity.allView.setEnabled(true);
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
        activity.tintaView.setEnabled(false);
        // A fresh task is needed for each click, as an AsyncTask instance can execute only once.
        LoadEpsonInkTask loadEpsonInkTask = new LoadEpsonInkTask(activity);
        loadEpsonInkTask.execute(new String[]{""});
    }
}
