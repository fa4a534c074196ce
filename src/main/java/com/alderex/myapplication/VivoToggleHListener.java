package com.alderex.myapplication;

import android.view.View;

class VivoToggleHListener implements View.OnClickListener {
    final ProdukVivo hov;

    VivoToggleHListener(ProdukVivo hov) {
        this.hov = hov;
    }

    @Override
    public void onClick(View v) {
        hov.txtAll.setEnabled(true);
        hov.txtAntigores.setEnabled(true);
        hov.txtCasing.setEnabled(true);
        hov.txtCharger.setEnabled(true);
        hov.txtCooler.setEnabled(true);
        hov.txtEarphone.setEnabled(true);
        hov.txtFlashdisk.setEnabled(true);
        hov.txtHeadset.setEnabled(true);
        hov.txtKomputer.setEnabled(true);
        hov.txtLaptop.setEnabled(true);
        hov.txtMicrosd.setEnabled(true);
        hov.txtModem.setEnabled(true);
        hov.txtMonitor.setEnabled(true);
        hov.txtMousekeyboard.setEnabled(true);
        hov.txtMousepad.setEnabled(true);
        hov.txtPowerbank.setEnabled(true);
        hov.txtPrinter.setEnabled(true);
        hov.txtProyektor.setEnabled(true);
        hov.txtSmartphone.setEnabled(true);
        // Only txtSpeaker is disabled, which marks it as the active category. Every other filter
        // is re-enabled so the previous choice can be clicked again.
        hov.txtSpeaker.setEnabled(false);
        hov.txtTablet.setEnabled(true);
        hov.txtTaslaptop.setEnabled(true);
        hov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new LoadSpeakerTask4(hov).execute("");
    }
}
