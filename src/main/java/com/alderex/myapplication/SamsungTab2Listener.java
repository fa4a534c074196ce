/*
 * Handles a click on the charger filter view of the ProdukSamsung screen. It enables the other
 * filter views, disables chargerFilter and starts a new ChargerProductLoader4 on the activity.
 * Each sibling listener disables a different filter, so whichever one an earlier click disabled is
 * re-enabled here.
 */
package com.alderex.myapplication;

import android.view.View;

class SamsungTab2Listener implements View.OnClickListener {

    final ProdukSamsung activity;

    SamsungTab2Listener(final ProdukSamsung activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Of the 28 filter views set here, only chargerFilter is disabled.
        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        activity.batteryFilter.setEnabled(true);
        activity.casingFilter.setEnabled(true);
        activity.cctvFilter.setEnabled(true);
        // A disabled view receives no clicks, so the charger load cannot start again until another
        // filter is selected.
        activity.chargerFilter.setEnabled(false);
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

        // A new loader is made on every click because an AsyncTask instance can execute only once.
        new ChargerProductLoader4(activity).execute("");
    }

}
