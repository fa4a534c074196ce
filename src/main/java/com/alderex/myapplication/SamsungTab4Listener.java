/*
 * Handles a click on the earphone filter view of the ProdukSamsung screen. It enables the other
 * filter views, disables earphoneFilter and starts a new EarphoneProductLoader3 on the activity.
 * Every sibling listener disables a different filter, so the one left disabled by an earlier click
 * is restored here.
 */
package com.alderex.myapplication;

import android.view.View;

class SamsungTab4Listener implements View.OnClickListener {

    final ProdukSamsung activity;

    SamsungTab4Listener(final ProdukSamsung activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Of the 28 filter views set here, only earphoneFilter is disabled.
        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        activity.batteryFilter.setEnabled(true);
        activity.casingFilter.setEnabled(true);
        activity.cctvFilter.setEnabled(true);
        activity.chargerFilter.setEnabled(true);
        activity.coolerFilter.setEnabled(true);
        // A disabled view receives no clicks, so the earphone load cannot start again until
        // another filter is picked.
        activity.earphoneFilter.setEnabled(false);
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

        // A new loader is built on every click because an AsyncTask instance can execute only
        // once.
        new EarphoneProductLoader3(activity).execute("");
    }

}
