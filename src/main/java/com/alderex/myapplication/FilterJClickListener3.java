/*
 * Click handler for the txtTaslaptop tab on the ProdukVivo screen: it marks that tab as selected
 * and starts LoadLaptopBagTask to reload the list.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterJClickListener3 implements View.OnClickListener {
    final ProdukVivo activity;
    FilterJClickListener3(ProdukVivo activity) {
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
        activity.txtTablet.setEnabled(true);
        // All 23 tab views are set on every click, which re-enables the tab a previous filter had
        // disabled; txtTaslaptop alone stays disabled, so repeat clicks on it are ignored until
        // another tab is chosen.
        activity.txtTaslaptop.setEnabled(false);
        activity.txtTinta.setEnabled(true);
        // A fresh task is needed on each click because an AsyncTask instance executes once; the
        // one-element array of an empty string is its params.
        new LoadLaptopBagTask(activity).execute(new String[]{""});
    }
}
