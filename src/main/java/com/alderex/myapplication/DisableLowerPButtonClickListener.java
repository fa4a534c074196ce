/*
 * Click handler for the ProdukSamsung screen that sets the enabled flag of all 28 category filter
 * buttons and leaves only screenProtectorFilter disabled. It then starts a
 * ProductLoadAntigoresTask on that activity. Every flag is written on each click, so a previously
 * chosen filter is enabled again. The clicked view is never read.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableLowerPButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; onClick acts only through this activity's fields.
     */
    final ProdukSamsung activity;

    DisableLowerPButtonClickListener(ProdukSamsung produkSamsung) {
        activity=produkSamsung;

    }

    @Override
    public void onClick(View v) {
        activity.allFilter.setEnabled(true);
        // This is the single false in the sequence. Every other filter, including allFilter, is
        // switched back on.
        activity.screenProtectorFilter.setEnabled(false);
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
        activity.vrGlassesFilter.setEnabled(true);
        // Started only after the 28 flags are written, so the button state is settled before
        // loading begins.
        new ProductLoadAntigoresTask(activity).execute(new String[]{""});

    }
}
