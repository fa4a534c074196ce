/*
 * Switches the product list to the screen-protector category. The filter is disabled to mark the
 * active selection and the other 22 are enabled. It then starts LoadAntigoresTask4, which loads
 * active screen-protector rows and installs AntigoresItemClickListener11 for opening their
 * details.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptScreenProtectorListener2 implements View.OnClickListener
{
    final ProdukSandisk activity ;

    EnableAllExceptScreenProtectorListener2(ProdukSandisk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.allFilter.setEnabled(true);
        // The only filter turned off; all 23 are rewritten so the earlier selection is cleared.
        activity.screenProtectorFilter.setEnabled(false);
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

        // A fresh task is created each time since an AsyncTask runs once, and the empty-string
        // argument is not read by its loadProducts.
        new LoadAntigoresTask4(activity).execute(new String[]{""});
    }
}
