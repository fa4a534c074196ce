package com.alderex.myapplication;

import android.view.View;

class VivoToggleSListener implements View.OnClickListener {
    final ProdukVivo sov;
    
    VivoToggleSListener(ProdukVivo sov) {
        this.sov = sov;
    }

    @Override
    public void onClick(View v) {
        sov.txtAll.setEnabled(true);
        sov.txtAntigores.setEnabled(true);
        sov.txtCasing.setEnabled(true);
        sov.txtCharger.setEnabled(true);
        // Only txtCooler is disabled, which marks it as the active category. Every other filter is
        // re-enabled so the previous choice can be clicked again.
        sov.txtCooler.setEnabled(false);
        sov.txtEarphone.setEnabled(true);
        sov.txtFlashdisk.setEnabled(true);
        sov.txtHeadset.setEnabled(true);
        sov.txtKomputer.setEnabled(true);
        sov.txtLaptop.setEnabled(true);
        sov.txtMicrosd.setEnabled(true);
        sov.txtModem.setEnabled(true);
        sov.txtMonitor.setEnabled(true);
        sov.txtMousekeyboard.setEnabled(true);
        sov.txtMousepad.setEnabled(true);
        sov.txtPowerbank.setEnabled(true);
        sov.txtPrinter.setEnabled(true);
        sov.txtProyektor.setEnabled(true);
        sov.txtSmartphone.setEnabled(true);
        sov.txtSpeaker.setEnabled(true);
        sov.txtTablet.setEnabled(true);
        sov.txtTaslaptop.setEnabled(true);
        sov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new LoadCoolerTask3(sov).execute("");
    }
}
