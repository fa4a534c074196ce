/*
 * Switches the product screen to the charger category. It disables chargerText, enables every
 * other category label, and starts a ChargerProductTask for the same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterOtherCategoryListener implements View.OnClickListener {
    final ProdukCanon activity;

    FilterOtherCategoryListener(ProdukCanon activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        // The charger label is the only one disabled, so it marks the active filter while all the
        // others can be tapped again.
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
        // A new task object is made on every click, because an AsyncTask instance can be executed
        // only once.
        new ChargerProductTask(activity).execute(new String[]{""});
    }
}
