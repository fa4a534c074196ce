/*
 * Handles a click on the CCTV filter view of the ProdukSamsung screen. It enables the other filter
 * views, disables cctvFilter and starts a new ProductLoadCctvTask on the activity. Each sibling
 * listener disables a different filter, so the one an earlier click disabled is switched back on
 * here.
 */
package com.alderex.myapplication;

import android.view.View;

class SamsungTab1Listener implements View.OnClickListener {

    final ProdukSamsung activity;

    SamsungTab1Listener(final ProdukSamsung activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Of the 28 filter views set here, only cctvFilter is disabled.
        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        activity.batteryFilter.setEnabled(true);
        activity.casingFilter.setEnabled(true);
        // A disabled view receives no clicks, so the CCTV load cannot be restarted until another
        // filter is chosen.
        activity.cctvFilter.setEnabled(false);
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

        // Unlike its siblings, this listener passes an explicit String array. A new task is still
        // built on each click because an AsyncTask runs only once.
        new ProductLoadCctvTask(activity).execute(new String[]{""});

    }


}
