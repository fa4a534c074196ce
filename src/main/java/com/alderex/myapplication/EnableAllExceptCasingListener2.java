/*
 * Switches the product list to the casing category. The casing filter is disabled so it reads as
 * selected and cannot be tapped again, the other 22 filters are enabled, and a SandiskCasingLoader
 * is started in the background.
 */
package com.alderex.myapplication;

import android.view.View;

// Class listener filter sandisk casing
class EnableAllExceptCasingListener2 implements View.OnClickListener
{
    final ProdukSandisk activity ;

    EnableAllExceptCasingListener2(ProdukSandisk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        // Only this line differs from the sibling filter listeners; because every filter is
        // rewritten on each click, no earlier selection is left disabled.
        activity.casingFilter.setEnabled(false);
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

        // A fresh loader is built for each click since an AsyncTask can run only once.
        new SandiskCasingLoader(activity).execute(new String[]{""});
    }
}
