/*
 * When clicked, disables tabletFilter on the ProdukOppo activity, enables the other filter
 * controls it lists, and starts a TabletLoadTask2 bound to that activity. All filter buttons are
 * activity fields, so this listener holds nothing but the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletFilterListener implements View.OnClickListener{
    final ProdukOppo activity;
    TabletFilterListener(ProdukOppo activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.allFilter.setEnabled(true);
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
        // Disabled to mark tablet as active and to stop a second tap until a different filter is
        // chosen.
        activity.tabletFilter.setEnabled(false);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);
        activity.selfieStickFilter.setEnabled(true);
        // A fresh task per click, given the activity and executed with one empty-string argument
        // after the buttons are set.
        TabletLoadTask2 task = new TabletLoadTask2(activity);
        task.execute(new String[]{""});
    }
}
