/*
 * Handles a click on the ProdukAsus screen by disabling only antigoresText among the activity's 24
 * category labels, then starting AntigoresProductLoadTask with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonPListener2 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonPListener2(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All 24 labels are written on each click rather than only the changed ones, so the label
        // disabled by any earlier click is switched back on and no earlier state carries over.
        activity.allText.setEnabled(true);
        // antigoresText is the one label left disabled.
        activity.antigoresText.setEnabled(false);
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
        activity.tintaText.setEnabled(true);
        // The labels are set before this call; each click creates a new task and passes it one
        // empty string.
        new AntigoresProductLoadTask(activity).execute(new String[]{""});
    }
}
