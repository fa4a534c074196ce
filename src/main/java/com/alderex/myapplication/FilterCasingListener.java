/*
 * Switches the product screen to the casing category. It disables the casing label as the current
 * filter and reloads the list through LoadCasingProductsTask.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterCasingListener implements View.OnClickListener {
    final ProdukCanon activity;

    FilterCasingListener(ProdukCanon activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        // Casing is the one label disabled here and every other label is re-enabled, so whichever
        // filter was active before is released.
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
        // A new LoadCasingProductsTask is created per click because a task object cannot be
        // executed twice. Its empty-string argument goes unused.
        new LoadCasingProductsTask(activity).execute(new String[]{""});
    }
}
