/*
 * Click handler for the txtTinta tab on the ProdukVivo screen: it marks that tab as selected and
 * starts ProdukLoadTask3 to reload the list.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterKClickListener3 implements View.OnClickListener {
    final ProdukVivo activity;
    FilterKClickListener3(ProdukVivo activity) {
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
        activity.txtTaslaptop.setEnabled(true);
        // Each click sets all 23 tab views, re-enabling whichever tab was disabled before; only
        // txtTinta ends up disabled, and disabled views do not fire clicks, so it cannot be chosen
        // twice in a row.
        activity.txtTinta.setEnabled(false);
        // Constructed anew for every click, as an AsyncTask runs only once per instance; the array
        // holding one empty string is passed as its params.
        new ProdukLoadTask3(activity).execute(new String[]{""});
    }
}
