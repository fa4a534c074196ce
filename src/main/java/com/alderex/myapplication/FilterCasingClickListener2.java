/*
 * Narrows the Panasonic product screen to the CASING category. The casingFilter button is disabled
 * and every other filter button is enabled. A new CasingProductLoadTask3 then reloads the list
 * with only casing products.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterCasingClickListener2 implements View.OnClickListener {
    final ProdukPanasonic activity;

    FilterCasingClickListener2(ProdukPanasonic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        // Disabling this button stops further clicks on it until another filter's listener enables
        // it again.
        activity.casingFilter.setEnabled(false);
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
        activity.powerbankFilter.setEnabled(true);
        activity.printerFilter.setEnabled(true);
        activity.projectorFilter.setEnabled(true);
        activity.smartphoneFilter.setEnabled(true);
        activity.speakerFilter.setEnabled(true);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);

        // Each click needs a fresh task because an AsyncTask instance runs only once; its loader
        // does not read the "" argument.
        CasingProductLoadTask3 casingTask = new CasingProductLoadTask3(activity);
        casingTask.execute("");
    }
}
