package com.alderex.myapplication;

import android.view.View;

class VivoToggleDListener implements View.OnClickListener {
    final ProdukVivo dov;

    VivoToggleDListener(ProdukVivo dov) {
        this.dov = dov;
    }

    @Override
    public void onClick(View v) {
        dov.txtAll.setEnabled(true);
        dov.txtAntigores.setEnabled(true);
        dov.txtCasing.setEnabled(true);
        dov.txtCharger.setEnabled(true);
        dov.txtCooler.setEnabled(true);
        dov.txtEarphone.setEnabled(true);
        dov.txtFlashdisk.setEnabled(true);
        dov.txtHeadset.setEnabled(true);
        dov.txtKomputer.setEnabled(true);
        dov.txtLaptop.setEnabled(true);
        dov.txtMicrosd.setEnabled(true);
        dov.txtModem.setEnabled(true);
        dov.txtMonitor.setEnabled(true);
        dov.txtMousekeyboard.setEnabled(true);
        dov.txtMousepad.setEnabled(true);
        // Only txtPowerbank is disabled, which marks it as the active category. Every other filter
        // is re-enabled so the previous choice can be clicked again.
        dov.txtPowerbank.setEnabled(false);
        dov.txtPrinter.setEnabled(true);
        dov.txtProyektor.setEnabled(true);
        dov.txtSmartphone.setEnabled(true);
        dov.txtSpeaker.setEnabled(true);
        dov.txtTablet.setEnabled(true);
        dov.txtTaslaptop.setEnabled(true);
        dov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new LoadPowerbankTask7(dov).execute("");
    }
}
