/*
 * Click handler for the ProdukSamsung screen that sets the enabled flag of all 28 category filter
 * buttons and leaves only batteryFilter disabled. It then starts a ProductLoadBateraiTask on that
 * activity. Every flag is written on each click, so the outcome never depends on earlier clicks.
 * The clicked view is never read.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableMButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; the listener keeps no other state.
     */
    final ProdukSamsung activity;

    DisableMButtonClickListener(ProdukSamsung produkSamsung) {
        activity=produkSamsung;

    }

    @Override
    public void onClick(View v) {

        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        // This is the only disabled button. The remaining 27 are enabled explicitly so that a
        // prior selection is undone.
        activity.batteryFilter.setEnabled(false);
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
        activity.vrGlassesFilter.setEnabled(true);
        // Started after all flags are set, with a fresh task object on every click.
        new ProductLoadBateraiTask(activity).execute(new String[]{""});

    }
}
