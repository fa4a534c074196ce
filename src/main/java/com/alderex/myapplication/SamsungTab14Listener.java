/*
 * Handles a click on the phone filter view of the ProdukSamsung screen. It enables the other
 * filter views, disables phoneFilter and starts a new SamsungPhoneLoader on the activity. Every
 * sibling listener disables a different filter, so the filter an earlier click disabled is
 * restored here.
 */
package com.alderex.myapplication;

import android.view.View;

class SamsungTab14Listener implements View.OnClickListener {

    final ProdukSamsung activity;

    SamsungTab14Listener(final ProdukSamsung activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Of the 28 filter views set here, only phoneFilter is disabled.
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
        // A disabled view receives no clicks, so the phone load cannot start again until another
        // filter is picked.
        activity.phoneFilter.setEnabled(false);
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

        // A fresh loader is built on each click because an AsyncTask instance can execute only
        // once.
        new SamsungPhoneLoader(activity).execute("");

    }

}
