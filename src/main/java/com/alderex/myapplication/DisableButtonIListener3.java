/*
 * Handles a click on the ProdukAsus screen by disabling only tabletText among the activity's 24
 * category labels, then starting TabletProductLoader with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonIListener3 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonIListener3(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every one of the 24 labels is written on each click, which re-enables the label any
        // other listener disabled and leaves no earlier state behind.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.coolerText.setEnabled(true);
        activity.earphoneText.setEnabled(true);
        activity.flashdiskText.setEnabled(true);
        activity.headsetText.setEnabled(true);
        activity.komputerText.setEnabled(true);
        activity.laptopText.setEnabled(true);
        activity.microsdText.setEnabled(true);
        activity.modemText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.mousekeyboardText.setEnabled(true);
        activity.mousepadText.setEnabled(true);
        activity.powerbankText.setEnabled(true);
        activity.printerText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.smartwatchText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        // tabletText is the one label disabled here.
        activity.tabletText.setEnabled(false);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // Runs after the label states are set; each click creates a new loader and passes it one
        // empty string.
        new TabletProductLoader(activity).execute(new String[]{""});
    }
}
