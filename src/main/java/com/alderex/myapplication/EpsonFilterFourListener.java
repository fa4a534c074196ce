/*
 * Click handler for one ProdukEpson filter. It disables tabletView, enables the other 22 category
 * views, and then starts a new LoadEpsonTabletTask for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EpsonFilterFourListener implements View.OnClickListener {

    final ProdukEpson activity;

    EpsonFilterFourListener(ProdukEpson activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The pressed filter stays disabled, and so ignores clicks, until some other filter
        // handler enables it again.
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
        activity.tabletView.setEnabled(false);
        activity.taslaptopView.setEnabled(true);
        activity.tintaView.setEnabled(true);
        // A new task instance per click, because an AsyncTask can be executed only once.
        LoadEpsonTabletTask loadEpsonTabletTask = new LoadEpsonTabletTask(activity);
        loadEpsonTabletTask.execute(new String[]{""});
    }
}
