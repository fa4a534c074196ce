/*
 * Handles a click on the monitor filter view of the ProdukSamsung screen. It enables the other
 * filter views, disables monitorFilter and starts a new MonitorLoadTask4 on the activity. Every
 * sibling listener disables a different filter, so the one an earlier click disabled is switched
 * back on here.
 */
package com.alderex.myapplication;

import android.view.View;

class SamsungTab11Listener implements View.OnClickListener {

    final ProdukSamsung activity;

    SamsungTab11Listener(final ProdukSamsung activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Of the 28 filter views set here, only monitorFilter is disabled.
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
        // A disabled view receives no clicks, so the monitor load cannot start again until another
        // filter is picked.
        activity.monitorFilter.setEnabled(false);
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
        new MonitorLoadTask4(activity).execute("");
    }

}
