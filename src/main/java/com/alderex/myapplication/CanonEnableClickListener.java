/*
 * On a tap, switches on the category text views of a ProdukCanon screen but switches coolerText
 * off, then starts a CoolerProductTask for that screen, so the cooler entry is the one that cannot
 * be tapped.
 */
package com.alderex.myapplication;

import android.view.View;

class CanonEnableClickListener implements View.OnClickListener {
    final ProdukCanon activity;

    CanonEnableClickListener(ProdukCanon activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        // Only the cooler view is switched off here; every other view is set on regardless of its
        // earlier state.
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
        // A fresh task is built on each tap because an AsyncTask instance can be executed only
        // once; the empty string is its single parameter.
        new CoolerProductTask(activity).execute("");
    }
}
