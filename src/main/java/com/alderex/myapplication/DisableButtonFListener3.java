/*
 * Handles a click on the ProdukAsus screen by disabling only proyektorText among the activity's 24
 * category labels, then starting AsusProyektorLoadTask with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonFListener3 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonFListener3(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All 24 labels get an explicit state on every click, so the label another listener
        // disabled earlier becomes enabled again and no earlier state carries over.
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
        // proyektorText alone is set to false here.
        activity.proyektorText.setEnabled(false);
        activity.smartphoneText.setEnabled(true);
        activity.smartwatchText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // A new task is made on each click, after the labels change, and its execute receives one
        // empty string.
        new AsusProyektorLoadTask(activity).execute(new String[]{""});
    }
}
