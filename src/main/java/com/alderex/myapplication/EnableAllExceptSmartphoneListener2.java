/*
 * Switches the product list to the smartphone category. The smartphone filter is disabled to show
 * it is chosen and cannot be tapped again, the remaining 22 filters are enabled, and a
 * SmartphoneProductLoadTask is started in the background.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptSmartphoneListener2 implements View.OnClickListener
{
    final ProdukSandisk activity;

    EnableAllExceptSmartphoneListener2(ProdukSandisk activity) {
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
        // This is the single disabled filter; setting all 23 on every click keeps the result
        // independent of the previous choice.
        activity.smartphoneFilter.setEnabled(false);
        activity.speakerFilter.setEnabled(true);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);

        // A new task is created per click because an AsyncTask instance can be executed only once.
        new SmartphoneProductLoadTask(activity).execute(new String[]{""});
    }
}
