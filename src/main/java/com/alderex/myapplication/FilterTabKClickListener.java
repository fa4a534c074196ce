/*
 * Click handler for the tab tied to tintaText on ProdukDell: it enables every one of the 23
 * category labels except tintaText, which is disabled to show it is the active filter, and then
 * starts a DellInkTask for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterTabKClickListener implements View.OnClickListener {

    final ProdukDell activity;

    FilterTabKClickListener (ProdukDell produkDell) {
        activity = produkDell;
    }

    @Override
    public void onClick(View v) {
        // Setting all labels on each click keeps exactly one of them disabled, whichever tab was
        // active before.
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
        activity.tintaText.setEnabled(false);

        // A new loader per click, because an AsyncTask instance runs at most once.
        DellInkTask loader = new DellInkTask(activity);
        loader.execute(new String[]{""});
    }
}
