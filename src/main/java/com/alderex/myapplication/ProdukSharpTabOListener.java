/*
 * Handles the tab whose label is allText by enabling the other 23 category labels and disabling
 * allText, so it ignores further clicks. It then starts a new ProdukLoadTask2, which reloads the
 * full list of enabled SHARP products rather than one category.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukSharpTabOListener implements View.OnClickListener {
    final ProdukSharp activity;

    ProdukSharpTabOListener(ProdukSharp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only allText is disabled here; every other label is enabled, whichever tab was selected
        // before.
        activity.allText.setEnabled(false);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.cctvText.setEnabled(true);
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

        // A new ProdukLoadTask2 per click, because an AsyncTask instance runs only once; it builds
        // its own adapter over the activity's product list.
        new ProdukLoadTask2(activity).execute("");
    }
}
