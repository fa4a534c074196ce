/*
 * Click handler for the txtCasing tab on the ProdukVivo screen: it marks that tab as selected and
 * starts LoadCasingTask3 to reload the list.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterQClickListener3 implements View.OnClickListener {
    final ProdukVivo activity;
    FilterQClickListener3(ProdukVivo activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.txtAll.setEnabled(true);
        activity.txtAntigores.setEnabled(true);
        // Every click sets all 23 tab views, so whatever tab was disabled before becomes clickable
        // again; only txtCasing is disabled, which stops repeat clicks on it until another tab is
        // chosen.
        activity.txtCasing.setEnabled(false);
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
        // A new task is made on each click, since an AsyncTask can run only once; the single empty
        // string forms its params array.
        new LoadCasingTask3(activity).execute(new String[]{""});
    }
}
