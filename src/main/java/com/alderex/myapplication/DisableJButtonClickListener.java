/*
 * Click handler for the ProdukSamsung screen that sets the enabled flag of all 28 category filter
 * buttons and leaves only laptopAccessoryFilter disabled. It then starts a LaptopBagLoadTask on
 * that activity. Every flag is written on each click, so earlier selections leave no trace. The
 * clicked view is never read.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableJButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; onClick works only through this activity's filter fields.
     */
    final ProdukSamsung activity;

    DisableJButtonClickListener(ProdukSamsung produkSamsung) {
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
        // This is the only false in the sequence. The sibling listeners each pick a different
        // button for this value.
        activity.laptopAccessoryFilter.setEnabled(false);
        activity.inkFilter.setEnabled(true);
        activity.vrGlassesFilter.setEnabled(true);
        // Started only after all flags are written, so the buttons already show the selection
        // while it runs.
        new LaptopBagLoadTask(activity).execute(new String[]{""});
    }
}
