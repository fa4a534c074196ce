/*
 * Returns the Panasonic product screen to the full list. The allFilter button is disabled and
 * every other filter button is enabled. A new PanasonicProductLoadTask2 then reloads all enabled
 * Panasonic products.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterAllClickListener2 implements View.OnClickListener {
    final ProdukPanasonic activity;

    FilterAllClickListener2(ProdukPanasonic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A disabled button receives no clicks, so the filter now in use cannot be started again
        // until another one is picked.
        activity.allFilter.setEnabled(false);
        activity.screenProtectorFilter.setEnabled(true);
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

        // A new task is made on each click because an AsyncTask can run only once; the empty
        // argument is not read.
        PanasonicProductLoadTask2 initialTask = new PanasonicProductLoadTask2(activity);
        initialTask.execute("");
    }
}
