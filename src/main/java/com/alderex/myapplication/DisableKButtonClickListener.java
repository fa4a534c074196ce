/*
 * Click handler for the ProdukSamsung screen that sets the enabled flag of all 28 category filter
 * buttons and leaves only inkFilter disabled. It then starts a SamsungInkLoadTask on that
 * activity. Every flag is written on each click, so the outcome does not depend on the previous
 * filter. The clicked view is never read.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableKButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; all of onClick's effects go through this activity.
     */
    final ProdukSamsung activity;

    DisableKButtonClickListener(ProdukSamsung produkSamsung) {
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
        // This is the only disabled filter. The other 27 are re-enabled here so that only one can
        // be off at a time.
        activity.inkFilter.setEnabled(false);
        activity.vrGlassesFilter.setEnabled(true);
        // Started after the button row is final, with a new task object created on every click.
        new SamsungInkLoadTask(activity).execute(new String[]{""});
    }
}
