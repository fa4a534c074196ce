/*
 * Click handler for one ProdukEpson filter. It disables smartphoneView, enables the other 22
 * category views, and then starts a new LoadSmartphoneTask for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EpsonFilterTwoListener implements View.OnClickListener {

    final ProdukEpson activity;

    EpsonFilterTwoListener(ProdukEpson activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only smartphoneView is left disabled, so a second tap on it does nothing until another
        // filter enables it again.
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
        activity.smartphoneView.setEnabled(false);
        activity.speakerView.setEnabled(true);
        activity.tabletView.setEnabled(true);
        activity.taslaptopView.setEnabled(true);
        activity.tintaView.setEnabled(true);
        // A new task on each click, since an AsyncTask instance can be executed only once.
        LoadSmartphoneTask loadSmartphoneTask = new LoadSmartphoneTask(activity);
        loadSmartphoneTask.execute(new String[]{""});
    }
}
