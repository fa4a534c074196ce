/*
 * Click handler for the txtTablet tab on the ProdukVivo screen: it marks that tab as selected and
 * starts LoadTabletTask3 to reload the list.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterIClickListener3 implements View.OnClickListener {
    final ProdukVivo activity;
    FilterIClickListener3(ProdukVivo activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.txtAll.setEnabled(true);
        activity.txtAntigores.setEnabled(true);
        activity.txtCasing.setEnabled(true);
        activity.txtCharger.setEnabled(true);
        activity.txtCooler.setEnabled(true);
        activity.txtEarphone.setEnabled(true);
        activity.txtFlashdisk.setEnabled(true);
        activity.txtHeadset.setEnabled(true);
        activity.txtKomputer.setEnabled(true);
        activity.txtLaptop.setEnabled(true);
        activity.txtMicrosd.setEnabled(true);
        activity.txtModem.setEnabled(true);
        activity.txtMonitor.setEnabled(true);
        activity.txtMousekeyboard.setEnabled(true);
        activity.txtMousepad.setEnabled(true);
        activity.txtPowerbank.setEnabled(true);
        activity.txtPrinter.setEnabled(true);
        activity.txtProyektor.setEnabled(true);
        activity.txtSmartphone.setEnabled(true);
        activity.txtSpeaker.setEnabled(true);
        // All 23 tab views are set on each click, so the tab an earlier filter disabled is enabled
        // again; only txtTablet is left disabled, and a disabled view ignores clicks until another
        // tab is chosen.
        activity.txtTablet.setEnabled(false);
        activity.txtTaslaptop.setEnabled(true);
        activity.txtTinta.setEnabled(true);
        // A new task is created for each click, since an AsyncTask instance can run only once; the
        // single empty string becomes its params array.
        new LoadTabletTask3(activity).execute(new String[]{""});
    }
}
