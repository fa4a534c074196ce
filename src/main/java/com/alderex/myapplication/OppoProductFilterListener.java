/*
 * When clicked, disables allFilter on the ProdukOppo activity, enables each category filter
 * control it lists, and starts an OppoProductLoadTask3 for that activity. Button state is held by
 * the activity, so this listener has no state of its own beyond the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class OppoProductFilterListener implements View.OnClickListener{
    final ProdukOppo activity;
    OppoProductFilterListener(ProdukOppo activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        // Here the disabled control is allFilter rather than a category, so the category buttons
        // are all tappable while this view is active.
        activity.allFilter.setEnabled(false);
        activity.screenProtectorFilter.setEnabled(true);
        activity.casingFilter.setEnabled(true);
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
        activity.selfieStickFilter.setEnabled(true);
        // A fresh task per click, run with one empty-string argument after the buttons are
        // updated.
        OppoProductLoadTask3 task = new OppoProductLoadTask3(activity);
        task.execute("");
    }
}
