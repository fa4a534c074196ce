/*
 * Handles a click on the ProdukAsus screen by disabling only chargerText among the activity's 24
 * category labels, then starting ChargerProductLoadTask2 with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonRListener2 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonRListener2(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All 24 labels get an explicit state on every click, not just the two that change, so a
        // label disabled by an earlier click is restored and prior state never leaks through.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        // chargerText alone is disabled by this listener.
        activity.chargerText.setEnabled(false);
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
        // Runs once the labels are set; each click builds a new ChargerProductLoadTask2 and gives
        // it one empty string.
        new ChargerProductLoadTask2(activity).execute(new String[]{""});
    }
}
