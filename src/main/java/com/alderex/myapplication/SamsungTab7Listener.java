/*
 * Handles a click on the computer filter view of the ProdukSamsung screen. It enables the other
 * filter views, disables computerFilter and starts a new KomputerLoadTask4 on the activity. Every
 * sibling listener disables a different filter, so the one an earlier click disabled is restored
 * here.
 */
package com.alderex.myapplication;

import android.view.View;

class SamsungTab7Listener implements View.OnClickListener {

    final ProdukSamsung activity;

    SamsungTab7Listener(final ProdukSamsung activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Of the 28 filter views set here, only computerFilter is disabled.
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
        // A disabled view gets no clicks, so the computer load cannot be restarted until another
        // filter is picked.
        activity.computerFilter.setEnabled(false);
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

        // A fresh task is built on each click because an AsyncTask instance can execute only once.
        new KomputerLoadTask4(activity).execute("");
    }

}
