/*
 * Handles a click on the mouse-and-keyboard filter view of the ProdukSamsung screen. It enables
 * the other filter views, disables mouseKeyboardFilter and launches a new
 * SamsungMouseKeyboardLoader on the activity. Each sibling listener disables a different filter,
 * so the one left disabled by an earlier click is re-enabled here.
 */
package com.alderex.myapplication;

import android.view.View;

class SamsungTab12Listener implements View.OnClickListener {

    final ProdukSamsung activity;

    SamsungTab12Listener(final ProdukSamsung activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Of the 28 filter views set here, only mouseKeyboardFilter is disabled.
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
        // Disabled views receive no clicks, so this load cannot be triggered again until another
        // filter is selected.
        activity.mouseKeyboardFilter.setEnabled(false);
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

        // A new loader is made on each click because an AsyncTask instance can execute only once.
        new SamsungMouseKeyboardLoader(activity).execute("");

    }

}
