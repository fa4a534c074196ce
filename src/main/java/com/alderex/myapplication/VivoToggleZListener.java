package com.alderex.myapplication;

import android.view.View;

class VivoToggleZListener implements View.OnClickListener {
    final ProdukVivo zov;

    VivoToggleZListener(ProdukVivo zov) {
        this.zov = zov;
    }

    @Override
    public void onClick(View v) {
        zov.txtAll.setEnabled(true);
        zov.txtAntigores.setEnabled(true);
        zov.txtCasing.setEnabled(true);
        zov.txtCharger.setEnabled(true);
        zov.txtCooler.setEnabled(true);
        zov.txtEarphone.setEnabled(true);
        zov.txtFlashdisk.setEnabled(true);
        zov.txtHeadset.setEnabled(true);
        zov.txtKomputer.setEnabled(true);
        zov.txtLaptop.setEnabled(true);
        zov.txtMicrosd.setEnabled(true);
        // Only txtModem is disabled, which marks it as the active category. Every other filter is
        // re-enabled so the previous choice can be clicked again.
        zov.txtModem.setEnabled(false);
        zov.txtMonitor.setEnabled(true);
        zov.txtMousekeyboard.setEnabled(true);
        zov.txtMousepad.setEnabled(true);
        zov.txtPowerbank.setEnabled(true);
        zov.txtPrinter.setEnabled(true);
        zov.txtProyektor.setEnabled(true);
        zov.txtSmartphone.setEnabled(true);
        zov.txtSpeaker.setEnabled(true);
        zov.txtTablet.setEnabled(true);
        zov.txtTaslaptop.setEnabled(true);
        zov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new VivoModemLoader(zov).execute("");
    }
}
