package com.alderex.myapplication;

import android.view.View;

class VivoToggleUListener implements View.OnClickListener {
    final ProdukVivo uov;

    VivoToggleUListener(ProdukVivo uov) {
        this.uov = uov;
    }

    @Override
    public void onClick(View v) {
        uov.txtAll.setEnabled(true);
        uov.txtAntigores.setEnabled(true);
        uov.txtCasing.setEnabled(true);
        uov.txtCharger.setEnabled(true);
        uov.txtCooler.setEnabled(true);
        uov.txtEarphone.setEnabled(true);
        // Only txtFlashdisk is disabled, which marks it as the active category. Every other filter
        // is re-enabled so the previous choice can be clicked again.
        uov.txtFlashdisk.setEnabled(false);
        uov.txtHeadset.setEnabled(true);
        uov.txtKomputer.setEnabled(true);
        uov.txtLaptop.setEnabled(true);
        uov.txtMicrosd.setEnabled(true);
        uov.txtModem.setEnabled(true);
        uov.txtMonitor.setEnabled(true);
        uov.txtMousekeyboard.setEnabled(true);
        uov.txtMousepad.setEnabled(true);
        uov.txtPowerbank.setEnabled(true);
        uov.txtPrinter.setEnabled(true);
        uov.txtProyektor.setEnabled(true);
        uov.txtSmartphone.setEnabled(true);
        uov.txtSpeaker.setEnabled(true);
        uov.txtTablet.setEnabled(true);
        uov.txtTaslaptop.setEnabled(true);
        uov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new LoadFlashdiskTask3(uov).execute("");
    }
}
