/*
 * Handles a click on the ProdukAsus screen by disabling only powerbankText among the activity's 24
 * category labels, then starting AsusPowerbankLoadTask2 with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonDListener3 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonDListener3(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every label is written on each click, so a label disabled by another category's listener
        // is re-enabled here and the end state is fixed regardless of what came before.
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
        // powerbankText is the single label set to false.
        activity.powerbankText.setEnabled(false);
        activity.printerText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.smartwatchText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // The labels change before this call; each click builds a new task and passes it one empty
        // string.
        new AsusPowerbankLoadTask2(activity).execute(new String[]{""});
    }
}
