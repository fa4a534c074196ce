/*
 * Click handler for the txtCharger tab on the ProdukVivo screen: it marks that tab as selected and
 * starts LoadChargerTask3 to reload the list.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterRClickListener3 implements View.OnClickListener {
    final ProdukVivo activity;
    FilterRClickListener3(ProdukVivo activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.txtAll.setEnabled(true);
        activity.txtAntigores.setEnabled(true);
        activity.txtCasing.setEnabled(true);
        // All 23 tab views are set on every click, re-enabling the tab left disabled by the
        // previous filter; txtCharger is the one disabled, so further clicks on it are ignored
        // until another tab is chosen.
        activity.txtCharger.setEnabled(false);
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
        // A fresh task for each click, as one AsyncTask instance executes only once; the
        // one-element empty-string array becomes its params.
        new LoadChargerTask3(activity).execute(new String[]{""});
    }
}
