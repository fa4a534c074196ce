/*
 * Click handler for the ProdukSamsung screen that sets the enabled flag of all 28 category filter
 * buttons and leaves only vrGlassesFilter disabled. It then starts a SamsungVrGlassesLoadTask on
 * that activity. Every flag is written on each click, so earlier selections do not carry over. The
 * clicked view is never read.
 */
package com.alderex.myapplication;

import android.view.View;

class DisablePButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; all effects of onClick pass through this activity.
     */
    final ProdukSamsung activity;

    DisablePButtonClickListener(ProdukSamsung produkSamsung) {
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
        activity.printerFilter.setEnabled(true);
        activity.projectorFilter.setEnabled(true);
        activity.smartphoneFilter.setEnabled(true);
        activity.smartwatchFilter.setEnabled(true);
        activity.speakerFilter.setEnabled(true);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);
        // This is the one disabled button, and it is the last flag written before the task starts.
        activity.vrGlassesFilter.setEnabled(false);
        // A new task object is created on every click and started only after the 28 flags are in
        // place.
        new SamsungVrGlassesLoadTask(activity).execute(new String[]{""});
    }
}
