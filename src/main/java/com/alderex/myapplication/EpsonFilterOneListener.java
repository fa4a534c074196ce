/*
 * Click handler for one ProdukEpson filter. It disables proyektorView, enables the other 22
 * category views, and then starts a new LoadProjectorTask for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EpsonFilterOneListener implements View.OnClickListener {

    final ProdukEpson activity;

    EpsonFilterOneListener(ProdukEpson activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A disabled view gets no clicks, so the chosen filter cannot restart its load until
        // another filter enables it.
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
        activity.proyektorView.setEnabled(false);
        activity.smartphoneView.setEnabled(true);
        activity.speakerView.setEnabled(true);
        activity.tabletView.setEnabled(true);
        activity.taslaptopView.setEnabled(true);
        activity.tintaView.setEnabled(true);
        // A fresh task on each click, because an AsyncTask instance can be executed only once.
        LoadProjectorTask loadProjectorTask = new LoadProjectorTask(activity);
        loadProjectorTask.execute(new String[]{""});
    }
}
