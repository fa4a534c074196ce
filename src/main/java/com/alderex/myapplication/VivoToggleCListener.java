package com.alderex.myapplication;

import android.view.View;

class VivoToggleCListener implements View.OnClickListener {
    final ProdukVivo cov;

    VivoToggleCListener(ProdukVivo cov) {
        this.cov = cov;
    }

    @Override
    public void onClick(View v) {
        cov.txtAll.setEnabled(true);
        cov.txtAntigores.setEnabled(true);
        cov.txtCasing.setEnabled(true);
        cov.txtCharger.setEnabled(true);
        cov.txtCooler.setEnabled(true);
        cov.txtEarphone.setEnabled(true);
        cov.txtFlashdisk.setEnabled(true);
        cov.txtHeadset.setEnabled(true);
        cov.txtKomputer.setEnabled(true);
        cov.txtLaptop.setEnabled(true);
        cov.txtMicrosd.setEnabled(true);
        cov.txtModem.setEnabled(true);
        cov.txtMonitor.setEnabled(true);
        cov.txtMousekeyboard.setEnabled(true);
        // Only txtMousepad is disabled, which marks it as the active category. Every other filter
        // is re-enabled so the previous choice can be clicked again.
        cov.txtMousepad.setEnabled(false);
        cov.txtPowerbank.setEnabled(true);
        cov.txtPrinter.setEnabled(true);
        cov.txtProyektor.setEnabled(true);
        cov.txtSmartphone.setEnabled(true);
        cov.txtSpeaker.setEnabled(true);
        cov.txtTablet.setEnabled(true);
        cov.txtTaslaptop.setEnabled(true);
        cov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new LoadMousepadTask6(cov).execute("");
    }
}
