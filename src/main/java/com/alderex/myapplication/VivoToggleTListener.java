package com.alderex.myapplication;

import android.view.View;

class VivoToggleTListener implements View.OnClickListener {
    final ProdukVivo tov;

    VivoToggleTListener(ProdukVivo tov) {
        this.tov = tov;
    }

    @Override
    public void onClick(View v) {
        tov.txtAll.setEnabled(true);
        tov.txtAntigores.setEnabled(true);
        tov.txtCasing.setEnabled(true);
        tov.txtCharger.setEnabled(true);
        tov.txtCooler.setEnabled(true);
        // Only txtEarphone is disabled, which marks it as the active category. Every other filter
        // is re-enabled so the previous choice can be clicked again.
        tov.txtEarphone.setEnabled(false);
        tov.txtFlashdisk.setEnabled(true);
        tov.txtHeadset.setEnabled(true);
        tov.txtKomputer.setEnabled(true);
        tov.txtLaptop.setEnabled(true);
        tov.txtMicrosd.setEnabled(true);
        tov.txtModem.setEnabled(true);
        tov.txtMonitor.setEnabled(true);
        tov.txtMousekeyboard.setEnabled(true);
        tov.txtMousepad.setEnabled(true);
        tov.txtPowerbank.setEnabled(true);
        tov.txtPrinter.setEnabled(true);
        tov.txtProyektor.setEnabled(true);
        tov.txtSmartphone.setEnabled(true);
        tov.txtSpeaker.setEnabled(true);
        tov.txtTablet.setEnabled(true);
        tov.txtTaslaptop.setEnabled(true);
        tov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new LoadEarphoneTask3(tov).execute("");
    }
}
