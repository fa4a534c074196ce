/*
 * Resets the category filter views so that only tintaText is disabled, then starts a new
 * InkProductLoader4 for the host activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterKClickListener2 implements View.OnClickListener {
    final ProdukLenovo activity;

    FilterKClickListener2(ProdukLenovo activity) {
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
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        // This is the only false value; the other 22 views are re-enabled, which releases the view
        // disabled by the last filter tap.
        activity.tintaText.setEnabled(false);
        // Each tap needs its own loader because an AsyncTask instance executes once; the argument
        // is one empty string.
        new InkProductLoader4(activity).execute(new String[]{""});
    }
}
