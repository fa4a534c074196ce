/*
 * Click handler for the txtAntigores tab on the ProdukVivo screen: it marks that tab as selected
 * and starts AntigoresProductsTask2 to reload the list.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterPClickListener3 implements View.OnClickListener {
    final ProdukVivo activity;
    FilterPClickListener3(ProdukVivo activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.txtAll.setEnabled(true);
        // All 23 tab views are reset on each click, so the tab disabled by an earlier choice is
        // usable again; txtAntigores alone is disabled and ignores clicks until another tab is
        // picked.
        activity.txtAntigores.setEnabled(false);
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
        activity.txtTablet.setEnabled(true);
        activity.txtTaslaptop.setEnabled(true);
        activity.txtTinta.setEnabled(true);
        // Each click builds a new task because an AsyncTask instance cannot be executed twice; the
        // array with one empty string arrives as its params and is not read.
        new AntigoresProductsTask2(activity).execute(new String[]{""});
    }
}
