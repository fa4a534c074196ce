/*
 * Handles a click on the ProdukAsus screen by disabling only casingText among the activity's 24
 * category labels, then starting CasingProductLoadTask2 with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonQListener2 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonQListener2(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click sets every label, so whichever label another listener disabled earlier is
        // enabled again and the result is the same whatever came before.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        // casingText is the only label set to false.
        activity.casingText.setEnabled(false);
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
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // A fresh task is made per click, after the label states are applied, and its execute
        // receives one empty string.
        new CasingProductLoadTask2(activity).execute(new String[]{""});
    }
}
