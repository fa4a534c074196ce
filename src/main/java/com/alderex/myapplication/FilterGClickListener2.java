/*
 * Resets the category filter views so that only smartphoneText is disabled, then starts a new
 * SmartphoneLoader2 for the host activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterGClickListener2 implements View.OnClickListener {
    final ProdukLenovo activity;

    FilterGClickListener2(ProdukLenovo activity) {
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
        // Only this view is disabled; enabling the remaining 22 undoes whatever filter was
        // disabled by an earlier tap.
        activity.smartphoneText.setEnabled(false);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // Each tap creates its own loader since an AsyncTask can execute only once; the argument
        // is one empty string.
        new SmartphoneLoader2(activity).execute(new String[]{""});
    }
}
