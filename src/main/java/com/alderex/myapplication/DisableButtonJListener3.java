/*
 * Handles a click on the ProdukAsus screen by disabling only taslaptopText among the activity's 24
 * category labels, then starting LaptopProductLoader2 with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonJListener3 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonJListener3(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All labels are set explicitly on each click, so the label an earlier click disabled is
        // enabled again no matter which one it was.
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
        activity.tabletText.setEnabled(true);
        // taslaptopText is the only label set to false.
        activity.taslaptopText.setEnabled(false);
        activity.tintaText.setEnabled(true);
        // A new LaptopProductLoader2 is built per click, after the labels change, and its execute
        // gets one empty string.
        new LaptopProductLoader2(activity).execute(new String[]{""});
    }
}
