/*
 * Handles a click on the ProdukAsus screen by disabling only mousepadText among the activity's 24
 * category labels, then starting MousepadProductLoader with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonCListener3 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonCListener3(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All 24 labels are set on each click, not just the two that change, so whichever label an
        // earlier click disabled is enabled again and the result never depends on prior state.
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
        // mousepadText is the only label left disabled here.
        activity.mousepadText.setEnabled(false);
        activity.powerbankText.setEnabled(true);
        activity.printerText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.smartwatchText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // A fresh loader is built on every click, after the labels are set, and its execute gets
        // one empty string.
        new MousepadProductLoader(activity).execute(new String[]{""});
    }
}
