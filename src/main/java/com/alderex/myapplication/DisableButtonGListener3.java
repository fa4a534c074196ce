/*
 * Handles a click on the ProdukAsus screen by disabling only smartphoneText among the activity's
 * 24 category labels, then starting AsusSmartphoneLoadTask with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonGListener3 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonGListener3(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click sets every label, not just the changed pair, so the previously disabled label
        // is restored and the outcome is the same whatever was chosen before.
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
        // smartphoneText is the only label disabled.
        activity.smartphoneText.setEnabled(false);
        activity.smartwatchText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // The task is created fresh per click, after the label states are applied, and is passed
        // one empty string.
        new AsusSmartphoneLoadTask(activity).execute(new String[]{""});
    }
}
