package com.alderex.myapplication;

import android.view.View;

class VivoToggleGListener implements View.OnClickListener {
    final ProdukVivo gov;

    VivoToggleGListener(ProdukVivo gov) {
        this.gov = gov;
    }

    @Override
    public void onClick(View v) {
        gov.txtAll.setEnabled(true);
        gov.txtAntigores.setEnabled(true);
        gov.txtCasing.setEnabled(true);
        gov.txtCharger.setEnabled(true);
        gov.txtCooler.setEnabled(true);
        gov.txtEarphone.setEnabled(true);
        gov.txtFlashdisk.setEnabled(true);
        gov.txtHeadset.setEnabled(true);
        gov.txtKomputer.setEnabled(true);
        gov.txtLaptop.setEnabled(true);
        gov.txtMicrosd.setEnabled(true);
        gov.txtModem.setEnabled(true);
        gov.txtMonitor.setEnabled(true);
        gov.txtMousekeyboard.setEnabled(true);
        gov.txtMousepad.setEnabled(true);
        gov.txtPowerbank.setEnabled(true);
        gov.txtPrinter.setEnabled(true);
        gov.txtProyektor.setEnabled(true);
        // Only txtSmartphone is disabled, which marks it as the active category. Every other
        // filter is re-enabled so the previous choice can be clicked again.
        gov.txtSmartphone.setEnabled(false);
        gov.txtSpeaker.setEnabled(true);
        gov.txtTablet.setEnabled(true);
        gov.txtTaslaptop.setEnabled(true);
        gov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new LoadSmartphoneTask3(gov).execute("");
    }
}
