/*
 * Handles a tap on the ink filter of ProdukPanasonic. It disables that filter, enables the other
 * twenty-three filter views, and then starts a LoadPanasonicInkTask for the same activity. Each
 * filter field on the activity must be assigned before any click, because all of them are
 * dereferenced.
 */
package com.alderex.myapplication;

import android.view.View;

class PanasonicInkFilterClickListener implements View.OnClickListener{

    //Final ProdukPanasonic activity
    final ProdukPanasonic activity;

    //PanasonicInkFilterClickListener
    PanasonicInkFilterClickListener(ProdukPanasonic activity) {
        this.activity = activity;
    }

    //Public void onClick
    @Override
    public void onClick(View view) {
        // All twenty-four filters are set on every click. The filter that an earlier tap disabled
        // is turned back on here without tracking which one it was.
        activity.allFilter.setEnabled(true);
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
        // This is the only filter left disabled, so tapping it again does nothing until another
        // filter's click enables it.
        activity.inkFilter.setEnabled(false);

        // A new task is built per click and given an explicit array holding one empty string. It
        // runs after the filter states are set.
        new LoadPanasonicInkTask(activity).execute(new String[]{""});
    }
}
