/*
 * Click handler for the ProdukSamsung screen that sets the enabled flag of all 28 category filter
 * buttons and leaves only speakerFilter disabled. It then starts a SpeakerLoadTask5 on that
 * activity. Every flag is written on each click, so whatever filter was disabled earlier is
 * enabled again. The clicked view is never read.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableHButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; the only state the listener holds.
     */
    final ProdukSamsung activity;

    DisableHButtonClickListener(ProdukSamsung produkSamsung) {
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
        // This is the only false among the 28 calls. A new filter button needs its own line here
        // and in each sibling listener.
        activity.speakerFilter.setEnabled(false);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);
        activity.vrGlassesFilter.setEnabled(true);
        // Started after the button row is updated, so the row reflects the choice while the task
        // runs.
        new SpeakerLoadTask5(activity).execute(new String[]{""});
    }
}
