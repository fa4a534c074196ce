/*
 * Handles a tap on the all-products filter. It disables the tapped filter to mark it as the
 * current selection, re-enables every other category filter, then starts a background load of all
 * active products for the brand.
 */
package com.alderex.myapplication;

import android.view.View;

// Class untuk change state filter
class EnableAllExceptAllListener2 implements View.OnClickListener
{
    final ProdukSandisk activity;

    EnableAllExceptAllListener2(ProdukSandisk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // All 23 filters are written on every click, so the final state never depends on which
        // filter was selected before.
        activity.allFilter.setEnabled(false);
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
        activity.inkFilter.setEnabled(true);

        // A new task is needed for each click because an AsyncTask instance can be executed only
        // once; LoadProductsTask5.loadProducts does not read the empty-string argument.
        new LoadProductsTask5(activity).execute(new String[]{""});
    }
}
