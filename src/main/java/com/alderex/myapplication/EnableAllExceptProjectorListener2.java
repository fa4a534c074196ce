/*
 * Switches the product list to the projector category. The projector filter is disabled as the
 * visible selection and to block a repeat tap, all other filters are enabled, and a
 * ProyektorProductLoadTask is started.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptProjectorListener2 implements View.OnClickListener
{
    final ProdukSandisk activity;

    EnableAllExceptProjectorListener2(ProdukSandisk activity) {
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
        // Only this filter is disabled; every filter is set on each click, so no previous choice
        // survives.
        activity.projectorFilter.setEnabled(false);
        activity.smartphoneFilter.setEnabled(true);
        activity.speakerFilter.setEnabled(true);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);

        // A new task is needed for each click because an AsyncTask instance cannot be executed
        // again.
        new ProyektorProductLoadTask(activity).execute(new String[]{""});
    }
}
