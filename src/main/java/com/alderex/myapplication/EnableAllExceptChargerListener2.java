/*
 * Switches the product list to the charger category. The charger filter is disabled to mark the
 * active selection and block a repeat tap, all 22 other filters are enabled, and a
 * SandiskChargerLoader is started to reload the list.
 */
package com.alderex.myapplication;

import android.view.View;

// Listener untuk filter sandisk charger
class EnableAllExceptChargerListener2 implements View.OnClickListener
{
    final ProdukSandisk activity ;

    EnableAllExceptChargerListener2(ProdukSandisk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        activity.casingFilter.setEnabled(true);
        // This is the one filter turned off; every other filter is set explicitly so the previous
        // choice is always undone.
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
        activity.powerbankFilter.setEnabled(true);
        activity.printerFilter.setEnabled(true);
        activity.projectorFilter.setEnabled(true);
        activity.smartphoneFilter.setEnabled(true);
        activity.speakerFilter.setEnabled(true);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);

        // A new loader is created per click because an AsyncTask instance cannot be executed
        // twice.
        new SandiskChargerLoader(activity).execute(new String[]{""});
    }
}
