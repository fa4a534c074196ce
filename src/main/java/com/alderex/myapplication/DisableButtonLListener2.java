/*
 * Handles a click on the ProdukAsus screen by disabling only smartwatchText among the activity's
 * 24 category labels, then starting AsusSmartwatchLoadTask with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonLListener2 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonLListener2(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every label is given a state on each click, so the label another listener disabled
        // before is enabled again and prior clicks leave no trace.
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
        // smartwatchText is the single label disabled here.
        activity.smartwatchText.setEnabled(false);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // Started after the labels change; a new task object is made per click and passed one
        // empty string.
        new AsusSmartwatchLoadTask(activity).execute(new String[]{""});
    }
}
