/*
 * Switches the Panasonic product screen to the filter behind cctvFilter. That button is disabled
 * and every other filter button is enabled. A new CctvProductLoader2 is then built from the
 * activity and started with an empty argument.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterOtherClickListener2 implements View.OnClickListener {
    final ProdukPanasonic activity;

    FilterOtherClickListener2(ProdukPanasonic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        activity.casingFilter.setEnabled(true);
        // Disabled so that it takes no clicks while its filter is in use; any other filter's
        // listener enables it again.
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
        activity.powerbankFilter.setEnabled(true);
        activity.printerFilter.setEnabled(true);
        activity.projectorFilter.setEnabled(true);
        activity.smartphoneFilter.setEnabled(true);
        activity.speakerFilter.setEnabled(true);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);

        // A fresh loader is created on every click rather than reused, and it is handed the same
        // activity.
        CctvProductLoader2 cctvTask = new CctvProductLoader2(activity);
        cctvTask.execute("");
    }
}
