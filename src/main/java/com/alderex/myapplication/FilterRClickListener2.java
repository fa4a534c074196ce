/*
 * Resets the category filter views so that only chargerText is disabled, then starts a new
 * ChargerProductTask3 for the host activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterRClickListener2 implements View.OnClickListener {
    final ProdukLenovo activity;

    FilterRClickListener2(ProdukLenovo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        // Only this view is disabled; re-enabling the other 22 releases the filter view left
        // disabled by an earlier tap.
        activity.chargerText.setEnabled(false);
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
        // Each tap builds its own task since an AsyncTask executes once; the sole argument is an
        // empty string.
        new ChargerProductTask3(activity).execute(new String[]{""});
    }
}
