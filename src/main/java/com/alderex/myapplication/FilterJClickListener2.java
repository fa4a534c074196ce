/*
 * Resets the category filter views so that only taslaptopText is disabled, then starts a new
 * LaptopProductLoader6 for the host activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterJClickListener2 implements View.OnClickListener {
    final ProdukLenovo activity;

    FilterJClickListener2(ProdukLenovo activity) {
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
        // The one disabled view marks this filter; the 22 others are enabled again, clearing any
        // earlier selection.
        activity.taslaptopText.setEnabled(false);
        activity.tintaText.setEnabled(true);
        // A new loader is built each time because an AsyncTask can run only once; it receives a
        // single empty string.
        new LaptopProductLoader6(activity).execute(new String[]{""});
    }
}
