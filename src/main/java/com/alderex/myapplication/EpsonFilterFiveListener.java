/*
 * Click handler for one ProdukEpson filter. It disables taslaptopView, enables the other 22
 * category views, and then starts a new LoadEpsonLaptopTask for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EpsonFilterFiveListener implements View.OnClickListener {

    final ProdukEpson activity;

    EpsonFilterFiveListener(ProdukEpson activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Enabling every other view lets any earlier filter be picked again, while the disabled
        // one ignores clicks until another handler enables it.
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
        activity.taslaptopView.setEnabled(false);
        activity.tintaView.setEnabled(true);
        // A fresh task is made on each click, since an AsyncTask instance can run only once.
        LoadEpsonLaptopTask loadEpsonLaptopTask = new LoadEpsonLaptopTask(activity);
        loadEpsonLaptopTask.execute(new String[]{""});
    }
}
