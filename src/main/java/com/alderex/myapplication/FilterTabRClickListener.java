/*
 * Click handler for the tab tied to chargerText on ProdukDell: it enables all 23 category labels
 * except chargerText, which is disabled as the chosen filter, then starts a DellChargerLoader for
 * the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterTabRClickListener implements View.OnClickListener {

    final ProdukDell activity;

    FilterTabRClickListener(ProdukDell produkDell) {
        activity = produkDell;
    }

    @Override
    public void onClick(View view) {
        // All labels are set on each click, so the previously selected tab becomes clickable
        // again.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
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

        // Built per click because one AsyncTask instance cannot run a second time.
        DellChargerLoader loader = new DellChargerLoader(activity);
        loader.execute(new String[]{""});
    }
}
