/*
 * Handles a tap on a ProdukEpson category. It sets all twenty-three category views, disabling only
 * komputerView and enabling the others, then starts a new KomputerProductTask3 for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class EpsonOption9Listener implements View.OnClickListener {
    final ProdukEpson activity;

    EpsonOption9Listener(ProdukEpson activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Setting every view on each tap means the result never depends on the category chosen
        // before.
        activity.allView.setEnabled(true);
        activity.antigoresView.setEnabled(true);
        activity.casingView.setEnabled(true);
        activity.chargerView.setEnabled(true);
        activity.coolerView.setEnabled(true);
        activity.earphoneView.setEnabled(true);
        activity.flashdiskView.setEnabled(true);
        activity.headsetView.setEnabled(true);
        activity.komputerView.setEnabled(false);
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
        // A new task is required per tap, since an AsyncTask instance can be run only once.
        new KomputerProductTask3(activity).execute(new String[]{""});
    }
}
