/*
 * Click handler for one ProdukEpson filter. It disables speakerView, enables the other 22 category
 * views, and then starts a new LoadSpeakerTask2 for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EpsonFilterThreeListener implements View.OnClickListener {

    final ProdukEpson activity;

    EpsonFilterThreeListener(ProdukEpson activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Enabling all the other views re-opens whichever filter was active before, while
        // speakerView ignores clicks.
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
        activity.speakerView.setEnabled(false);
        activity.tabletView.setEnabled(true);
        activity.taslaptopView.setEnabled(true);
        activity.tintaView.setEnabled(true);
        // A fresh task per click, because an AsyncTask instance can run only once.
        LoadSpeakerTask2 loadSpeakerTask2 = new LoadSpeakerTask2(activity);
        loadSpeakerTask2.execute(new String[]{""});
    }
}
