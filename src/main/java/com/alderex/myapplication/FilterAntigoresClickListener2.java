/*
 * Narrows the Panasonic product screen to the ANTIGORES category. The screenProtectorFilter button
 * is disabled and every other filter button is enabled. A new AntigoresProductLoadTask2 then
 * reloads the list with only that category.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterAntigoresClickListener2 implements View.OnClickListener {
    final ProdukPanasonic activity;

    FilterAntigoresClickListener2(ProdukPanasonic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allFilter.setEnabled(true);
        // Disabling this button stops further clicks on it until another filter's listener enables
        // it again.
        activity.screenProtectorFilter.setEnabled(false);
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
        AntigoresProductLoadTask2 antigoresTask = new AntigoresProductLoadTask2(activity);
        antigoresTask.execute("");
    }
}
