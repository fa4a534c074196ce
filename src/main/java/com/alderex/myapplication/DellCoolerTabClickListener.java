/*
 * Click handler for the cooler entry on a ProdukDell screen. It sets the enabled state of all 23
 * category labels the activity holds, then starts DellCoolerLoader for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DellCoolerTabClickListener implements View.OnClickListener {
    final ProdukDell activity;

    DellCoolerTabClickListener(ProdukDell activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        // Only the cooler label ends up disabled. Every other label is set back to enabled,
        // including whichever one an earlier click had disabled.
        activity.coolerText.setEnabled(false);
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
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);

        // The labels change first, then the loader starts with one empty string as its only
        // argument.
        new DellCoolerLoader(activity).execute("");
    }
}
