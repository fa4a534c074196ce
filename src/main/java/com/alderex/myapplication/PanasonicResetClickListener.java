/*
 * Click handler on the ProdukPanasonic screen. It enables every listed category filter view except
 * the charger one, which it disables, and then starts ChargerProductLoader3 to reload the product
 * list.
 */
package com.alderex.myapplication;

import android.view.View;

class PanasonicResetClickListener implements View.OnClickListener
{
    final ProdukPanasonic activity;

    PanasonicResetClickListener(ProdukPanasonic activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        activity.casingFilter.setEnabled(true);
        activity.cctvFilter.setEnabled(true);
        // This is the only view set to false here. Any filter view added to the activity needs its
        // own line in this method, or it keeps whatever state an earlier click left.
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

        // A fresh loader is made per click because an AsyncTask instance can be executed only
        // once; its single parameter is an empty string.
        new ChargerProductLoader3(activity).execute(new String[]{""});
    }
}
