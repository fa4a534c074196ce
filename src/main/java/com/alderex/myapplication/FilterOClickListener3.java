/*
 * Click handler for the txtAll tab on the ProdukVivo screen: it marks that tab as selected and
 * starts VivoProductsTask, which lists every enabled VIVO product.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterOClickListener3 implements View.OnClickListener {
    final ProdukVivo activity;
    FilterOClickListener3(ProdukVivo activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Every click sets all 23 tab views; txtAll is the only one disabled, which both marks it
        // as current and blocks further clicks on it until a category tab is pressed.
        activity.txtAll.setEnabled(false);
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
        activity.txtTaslaptop.setEnabled(true);
        activity.txtTinta.setEnabled(true);
        // A new VivoProductsTask per click, because an AsyncTask can execute only once; it clears
        // the list before adding its rows.
        new VivoProductsTask(activity).execute(new String[]{""});
    }
}
