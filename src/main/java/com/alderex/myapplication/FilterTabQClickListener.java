/*
 * Click handler for the tab tied to casingText on ProdukDell: it enables all 23 category labels
 * except casingText, left disabled to mark the current filter, and then starts a DellCasingLoader
 * for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterTabQClickListener implements View.OnClickListener {

    final ProdukDell activity;

    FilterTabQClickListener(ProdukDell produkDell) {
        activity = produkDell;
    }

    @Override
    public void onClick(View v) {
        // Writing the full set of labels resets whichever tab was disabled by an earlier filter
        // click.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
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

        // A new loader for every click, since an AsyncTask can be executed only once.
        DellCasingLoader loader = new DellCasingLoader(activity);
        loader.execute(new String[]{""});
    }
}
