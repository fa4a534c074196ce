/*
 * Click handler for the ProdukSamsung screen that sets the enabled flag of all 28 category filter
 * buttons and leaves only allFilter disabled. It then starts a ProdukSamsungLoadTask, which
 * reloads the full list. Every flag is written on each click, so any earlier category selection is
 * cleared. The clicked view is never read.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableLowerOButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; passed on to the load task as well.
     */
    final ProdukSamsung activity;

    DisableLowerOButtonClickListener(ProdukSamsung produkSamsung) {
        activity=produkSamsung;

    }

    @Override
    public void onClick(View v) {

        // This is the only false here. Turning off allFilter and re-enabling every category marks
        // the unfiltered view as current.
        activity.allFilter.setEnabled(false);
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
        activity.vrGlassesFilter.setEnabled(true);
        // A new ProdukSamsungLoadTask is needed per click, because an AsyncTask instance can be
        // executed only once. Its loadProducts ignores the empty-string argument.
        new ProdukSamsungLoadTask(activity).execute(new String[]{""});

    }
}
