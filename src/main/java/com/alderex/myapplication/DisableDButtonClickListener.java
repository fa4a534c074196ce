/*
 * Click handler for the ProdukSamsung screen that sets the enabled flag of all 28 category filter
 * buttons and leaves only powerbankFilter disabled. It then starts a SamsungPowerbankLoader on
 * that activity. Every flag is written on each click, so the result never depends on which filter
 * was disabled before. The clicked view is never read.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableDButtonClickListener implements View.OnClickListener {
    /**
     * Given once in the constructor; onClick works only through this activity's filter fields.
     */
    final ProdukSamsung activity;

    DisableDButtonClickListener(ProdukSamsung produkSamsung) {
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
        // This is the only false among the 28 calls. Each sibling listener in this package
        // disables a different filter.
        activity.powerbankFilter.setEnabled(false);
        activity.printerFilter.setEnabled(true);
        activity.projectorFilter.setEnabled(true);
        activity.smartphoneFilter.setEnabled(true);
        activity.smartwatchFilter.setEnabled(true);
        activity.speakerFilter.setEnabled(true);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);
        activity.vrGlassesFilter.setEnabled(true);
        // Started after all flags are set, so the buttons already show the chosen filter while the
        // task runs.
        new SamsungPowerbankLoader(activity).execute(new String[]{""});
    }
}
