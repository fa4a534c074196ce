/*
 * Restores the unfiltered list. Every category view is enabled except allText, and a new loader
 * fetches all enabled products of the brand into the shared list.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterOClickListener2 implements View.OnClickListener {
    final ProdukLenovo activity;

    FilterOClickListener2(ProdukLenovo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // allText is the only view disabled here, which marks the unfiltered list as current while
        // the 22 category views are re-enabled.
        activity.allText.setEnabled(false);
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
        activity.tintaText.setEnabled(true);
        // The loader ignores its arguments; a new instance is needed because an AsyncTask executes
        // only once.
        new LenovoProductLoadTask2(activity).execute(new String[]{""});
    }
}
