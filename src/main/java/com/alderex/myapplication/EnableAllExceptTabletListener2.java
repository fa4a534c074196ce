/*
 * Switches the product list to the tablet category. The tablet filter is disabled to mark the
 * active choice and block a repeat tap, the other 22 filters are enabled, and a LoadTabletTask is
 * started in the background.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptTabletListener2 implements View.OnClickListener
{
    final ProdukSandisk activity;

    EnableAllExceptTabletListener2(ProdukSandisk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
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
        // The single disabled filter; rewriting all 23 filters per click undoes the previous
        // selection.
        activity.tabletFilter.setEnabled(false);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);

        // A new task is required for each click because an AsyncTask instance cannot be executed
        // twice.
        new LoadTabletTask(activity).execute(new String[]{""});
    }
}
