/*
 * Click handler for the ProdukSamsung screen that sets the enabled flag of all 28 category filter
 * buttons and leaves only tabletFilter disabled. It then starts a TabletLoadTask4 on that
 * activity. Every flag is written on each click, so the result is independent of earlier clicks.
 * The clicked view is never read.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableIButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; onClick changes the screen only through this reference.
     */
    final ProdukSamsung activity;

    DisableIButtonClickListener(ProdukSamsung produkSamsung) {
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
        // This is the one disabled button. All 27 others are switched on explicitly, in case a
        // previous click turned one of them off.
        activity.tabletFilter.setEnabled(false);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);
        activity.vrGlassesFilter.setEnabled(true);
        // Started once the button states are final, with a fresh task object on every click.
        new TabletLoadTask4(activity).execute(new String[]{""});
    }
}
