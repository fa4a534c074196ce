/*
 * Click handler for the ProdukSamsung screen that sets the enabled flag of all 28 category filter
 * buttons and leaves only smartwatchFilter disabled. It then starts a SamsungSmartwatchLoadTask on
 * that activity. Every flag is written on each click, so whichever filter was off before is
 * enabled again. The clicked view is never read.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableOButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; onClick reaches the buttons only through this activity.
     */
    final ProdukSamsung activity;

    DisableOButtonClickListener(ProdukSamsung produkSamsung) {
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
        // This is the only false among the 28 calls. A new filter button needs a matching line in
        // this and every sibling listener.
        activity.smartwatchFilter.setEnabled(false);
        activity.speakerFilter.setEnabled(true);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);
        activity.vrGlassesFilter.setEnabled(true);
        // Started once the buttons are final, so the selection is already visible while the task
        // runs.
        new SamsungSmartwatchLoadTask(activity).execute(new String[]{""});
    }
}
