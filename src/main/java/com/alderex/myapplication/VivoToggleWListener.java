package com.alderex.myapplication;

import android.view.View;

class VivoToggleWListener implements View.OnClickListener {
    final ProdukVivo wov;

    VivoToggleWListener(ProdukVivo wov) {
        this.wov = wov;
    }

    @Override
    public void onClick(View v) {
        wov.txtAll.setEnabled(true);
        wov.txtAntigores.setEnabled(true);
        wov.txtCasing.setEnabled(true);
        wov.txtCharger.setEnabled(true);
        wov.txtCooler.setEnabled(true);
        wov.txtEarphone.setEnabled(true);
        wov.txtFlashdisk.setEnabled(true);
        wov.txtHeadset.setEnabled(true);
        // Only txtKomputer is disabled, which marks it as the active category. Every other filter
        // is re-enabled so the previous choice can be clicked again.
        wov.txtKomputer.setEnabled(false);
        wov.txtLaptop.setEnabled(true);
        wov.txtMicrosd.setEnabled(true);
        wov.txtModem.setEnabled(true);
        wov.txtMonitor.setEnabled(true);
        wov.txtMousekeyboard.setEnabled(true);
        wov.txtMousepad.setEnabled(true);
        wov.txtPowerbank.setEnabled(true);
        wov.txtPrinter.setEnabled(true);
        wov.txtProyektor.setEnabled(true);
        wov.txtSmartphone.setEnabled(true);
        wov.txtSpeaker.setEnabled(true);
        wov.txtTablet.setEnabled(true);
        wov.txtTaslaptop.setEnabled(true);
        wov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new VivoKomputerLoader(wov).execute("");
    }
}
