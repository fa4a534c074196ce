/*
 * Resets the category filter views so that only casingText is disabled, then starts a new
 * CasingProductTask2 for the host activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterQClickListener2 implements View.OnClickListener {
    final ProdukLenovo activity;

    FilterQClickListener2(ProdukLenovo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        // This is the one false value; the other 22 views are re-enabled, which clears whichever
        // filter was disabled before.
        activity.casingText.setEnabled(false);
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
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // A fresh task is created per tap because an AsyncTask instance runs only once; it gets a
        // single empty string.
        new CasingProductTask2(activity).execute(new String[]{""});
    }
}
