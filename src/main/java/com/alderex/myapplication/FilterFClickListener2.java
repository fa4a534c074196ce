/*
 * Resets the category filter views so that only proyektorText is disabled, then starts a new
 * ProjectorLoader for the host activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterFClickListener2 implements View.OnClickListener {
    final ProdukLenovo activity;

    FilterFClickListener2(ProdukLenovo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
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
        // This is the one false value; the other 22 views are set back to enabled, so the
        // previously selected filter view is released.
        activity.proyektorText.setEnabled(false);
        activity.smartphoneText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // A fresh loader is needed on each tap because an AsyncTask instance executes once; it
        // gets a single empty string.
        new ProjectorLoader(activity).execute(new String[]{""});
    }
}
