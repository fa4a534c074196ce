/*
 * Click handler for the tab tied to taslaptopText on ProdukDell: it enables all 23 category labels
 * except taslaptopText, which stays disabled as the selected filter, and then starts a
 * DellLaptopTask for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterTabJClickListener implements View.OnClickListener{

    final ProdukDell activity;

    FilterTabJClickListener (ProdukDell produkDell){
        activity = produkDell;
    }

    @Override
    public void onClick(View v) {
        // Every label is set here, not just the old and new ones, so the result does not depend on
        // which tab was selected before.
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
        activity.taslaptopText.setEnabled(false);
        activity.tintaText.setEnabled(true);

        // Built fresh for each click, since one AsyncTask object cannot be executed twice.
        DellLaptopTask loader = new DellLaptopTask(activity);
        loader.execute(new String[]{""});
    }
}
