/*
 * Resets the category filter views so that only speakerText is disabled, then starts a new
 * SpeakerLoader2 for the host activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterHClickListener2 implements View.OnClickListener {
    final ProdukLenovo activity;

    FilterHClickListener2(ProdukLenovo activity) {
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
        // The single false value marks this filter; the other 22 views are re-enabled so an
        // earlier selection is cleared.
        activity.speakerText.setEnabled(false);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // A new loader per tap is required because an AsyncTask instance runs once; one empty
        // string is passed.
        new SpeakerLoader2(activity).execute(new String[]{""});
    }
}
