/*
 * Switches the product list to the ink category. The ink filter is disabled so it shows as chosen
 * and cannot restart its own load, the remaining 22 filters are enabled, and a LoadTintaTask is
 * started in the background.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptInkListener2 implements View.OnClickListener
{
    final ProdukSandisk activity ;

    EnableAllExceptInkListener2(ProdukSandisk activity) {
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
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        // This is the only disabled filter; writing all 23 on each click clears whatever was
        // selected before.
        activity.inkFilter.setEnabled(false);

        // A fresh task is built each time since an AsyncTask runs once only.
        new LoadTintaTask(activity).execute(new String[]{""});
    }
}
