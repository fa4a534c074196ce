/*
 * Handles a click on the ProdukAsus screen by disabling only tintaText among the activity's 24
 * category labels, then starting InkProductLoader with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonKListener3 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonKListener3(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click writes all 24 labels, not just the two that differ, so a label disabled by
        // any earlier click is restored and the end state is always the same.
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
        activity.taslaptopText.setEnabled(true);
        // tintaText alone is disabled by this listener.
        activity.tintaText.setEnabled(false);
        // The labels are set first; a fresh InkProductLoader is then built for this click and
        // given one empty string.
        new InkProductLoader(activity).execute(new String[]{""});
    }
}
