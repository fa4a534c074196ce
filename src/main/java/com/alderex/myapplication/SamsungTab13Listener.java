/*
 * Handles a click on the mousepad filter view of the ProdukSamsung screen. It enables the other
 * filter views, disables mousepadFilter and starts a new SamsungMousePadLoader on the activity.
 * Each sibling listener disables a different filter, so the one an earlier click disabled is
 * turned back on here.
 */
package com.alderex.myapplication;

import android.view.View;

class SamsungTab13Listener implements View.OnClickListener {

    final ProdukSamsung activity;

    SamsungTab13Listener(final ProdukSamsung activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Of the 28 filter views set here, only mousepadFilter is disabled.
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
        // A disabled view gets no clicks, so the mousepad load cannot be restarted until another
        // filter is chosen.
        activity.mousepadFilter.setEnabled(false);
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

        // A new loader is created on every click because an AsyncTask instance can execute only
        // once.
        new SamsungMousePadLoader(activity).execute("");
    }

}
