/*
 * Resets the category filter views so that only printerText is disabled, then starts a new
 * PrinterLoader for the host activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterEClickListener2 implements View.OnClickListener {
    final ProdukLenovo activity;

    FilterEClickListener2(ProdukLenovo activity) {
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
        // This is the one false value; the other 22 views are re-enabled, which releases whichever
        // filter was disabled before.
        activity.printerText.setEnabled(false);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // An AsyncTask runs only once, so every tap builds a new loader; the sole argument is one
        // empty string.
        new PrinterLoader(activity).execute(new String[]{""});
    }
}
