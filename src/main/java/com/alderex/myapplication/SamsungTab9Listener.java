/*
 * Handles a click on the microSD filter view of the ProdukSamsung screen. It enables the other
 * filter views, disables microSdFilter and starts a new MicrosdLoadTask3 on the activity. Each
 * sibling listener disables a different filter, so whichever one an earlier click disabled is
 * switched back on here.
 */
package com.alderex.myapplication;

import android.view.View;

class SamsungTab9Listener implements View.OnClickListener {

    final ProdukSamsung activity;

    SamsungTab9Listener(final ProdukSamsung activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Of the 28 filter views set here, only microSdFilter is disabled.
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
        // A disabled view gets no clicks, so the microSD load cannot be restarted until another
        // filter is chosen.
        activity.microSdFilter.setEnabled(false);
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

        // A fresh task is created on each click because an AsyncTask instance can execute only
        // once.
        new MicrosdLoadTask3(activity).execute("");
    }

}
