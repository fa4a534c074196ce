/*
 * Click handler for the ProdukSamsung screen that sets the enabled flag of all 28 category filter
 * buttons and leaves only printerFilter disabled. It then starts a SamsungPrinterLoader on that
 * activity. Every flag is written on each click, so the outcome is the same whatever filter was
 * disabled before. The clicked view is never read.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableEButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; every change onClick makes goes through this activity's fields.
     */
    final ProdukSamsung activity;

    DisableEButtonClickListener(ProdukSamsung produkSamsung) {
        activity=produkSamsung;

    }

    @Override
    public void onClick(View v) {

        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        activity.batteryFilter.setEnabled(true);
        activity.casingFilter.setEnabled(true);
        activity.cctvFilter.setEnabled(true);
        activity.chargerFilter.setEnabled(true);
        activity.coolerFilter.setEnabled(true);
        activity.earphoneFilter.setEnabled(true);
        activity.flashdiskFilter.setEnabled(true);
        activity.headsetFilter.setEnabled(true);
        activity.computerFilter.setEnabled(true);
        activity.notebookFilter.setEnabled(true);
        activity.microSdFilter.setEnabled(true);
        activity.modemFilter.setEnabled(true);
        activity.monitorFilter.setEnabled(true);
        activity.mouseKeyboardFilter.setEnabled(true);
        activity.mousepadFilter.setEnabled(true);
        activity.phoneFilter.setEnabled(true);
        activity.powerbankFilter.setEnabled(true);
        // This is the only button switched off. The other 27 are switched back on here in case an
        // earlier click disabled them.
        activity.printerFilter.setEnabled(false);
        activity.projectorFilter.setEnabled(true);
        activity.smartphoneFilter.setEnabled(true);
        activity.smartwatchFilter.setEnabled(true);
        activity.speakerFilter.setEnabled(true);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);
        activity.vrGlassesFilter.setEnabled(true);
        // Started only after the buttons are updated, so the filter row already shows the
        // selection while the task runs.
        new SamsungPrinterLoader(activity).execute(new String[]{""});
    }
}
