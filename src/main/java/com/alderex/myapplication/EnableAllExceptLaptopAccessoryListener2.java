/*
 * Switches the product list to the laptop-accessory category. The laptop-accessory filter is
 * disabled to show the active choice and prevent re-tapping, every other filter is enabled, and a
 * LoadLaptopTask is started to fill the list.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptLaptopAccessoryListener2 implements View.OnClickListener
{
    final ProdukSandisk activity;

    EnableAllExceptLaptopAccessoryListener2(ProdukSandisk activity) {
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
        // Only this filter is set to false; all 23 are rewritten per click, so the state never
        // depends on the prior selection.
        activity.laptopAccessoryFilter.setEnabled(false);
        activity.inkFilter.setEnabled(true);

        // A new task is created per click because an AsyncTask instance can be executed only once.
        new LoadLaptopTask(activity).execute(new String[]{""});
    }
}
