/*
 * Handles a click on the flashdisk filter view of the ProdukSamsung screen. It enables the other
 * filter views, disables flashdiskFilter and starts a new FlashdiskProductLoader4 on the activity.
 * Each sibling listener disables a different filter, so the one an earlier click disabled is
 * re-enabled here.
 */
package com.alderex.myapplication;

import android.view.View;

class SamsungTab5Listener implements View.OnClickListener {

    final ProdukSamsung activity;

    SamsungTab5Listener(final ProdukSamsung activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Of the 28 filter views set here, only flashdiskFilter is disabled.
        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        activity.batteryFilter.setEnabled(true);
        activity.casingFilter.setEnabled(true);
        activity.cctvFilter.setEnabled(true);
        activity.chargerFilter.setEnabled(true);
        activity.coolerFilter.setEnabled(true);
        activity.earphoneFilter.setEnabled(true);
        // A disabled view gets no clicks, so the flashdisk load cannot be restarted until another
        // filter is selected.
        activity.flashdiskFilter.setEnabled(false);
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

        // A fresh loader is made on each click because an AsyncTask instance can execute only
        // once.
        new FlashdiskProductLoader4(activity).execute("");
    }

}
