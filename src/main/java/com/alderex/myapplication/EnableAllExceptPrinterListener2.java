/*
 * Switches the product list to the printer category. The printer filter is disabled so it reads as
 * selected and cannot restart the same load, the other 22 filters are enabled, and a
 * PrinterProductLoadTask is launched in the background.
 */
package com.alderex.myapplication;

import android.view.View;

// Class listener kategori printer pada Sandisk
class EnableAllExceptPrinterListener2 implements View.OnClickListener
{
    final ProdukSandisk activity ;

    EnableAllExceptPrinterListener2(ProdukSandisk activity) {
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
        // The single disabled filter; rewriting all 23 on each click undoes any earlier selection.
        activity.printerFilter.setEnabled(false);
        activity.projectorFilter.setEnabled(true);
        activity.smartphoneFilter.setEnabled(true);
        activity.speakerFilter.setEnabled(true);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);

        // A fresh task is built for each click since an AsyncTask can run only once.
        new PrinterProductLoadTask(activity).execute(new String[]{""});
    }
}
