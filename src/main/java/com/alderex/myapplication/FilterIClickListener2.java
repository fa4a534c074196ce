/*
 * Resets the category filter views so that only tabletText is disabled, then starts a new
 * TabletProductLoader2 for the host activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterIClickListener2 implements View.OnClickListener {
    final ProdukLenovo activity;

    FilterIClickListener2(ProdukLenovo activity) {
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
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        // This view alone is disabled; re-enabling the other 22 releases the filter view left
        // disabled by a previous tap.
        activity.tabletText.setEnabled(false);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // Every tap starts a separate loader, as an AsyncTask executes only once; its only
        // argument is an empty string.
        new TabletProductLoader2(activity).execute(new String[]{""});
    }
}
