package com.alderex.myapplication;

import android.view.View;

class VivoToggleVListener implements View.OnClickListener {
    final ProdukVivo vov;

    VivoToggleVListener(ProdukVivo vov) {
        this.vov = vov;
    }

    @Override
    public void onClick(View v) {
        vov.txtAll.setEnabled(true);
        vov.txtAntigores.setEnabled(true);
        vov.txtCasing.setEnabled(true);
        vov.txtCharger.setEnabled(true);
        vov.txtCooler.setEnabled(true);
        vov.txtEarphone.setEnabled(true);
        vov.txtFlashdisk.setEnabled(true);
        // Only txtHeadset is disabled, which marks it as the active category. Every other filter
        // is re-enabled so the previous choice can be clicked again.
        vov.txtHeadset.setEnabled(false);
        vov.txtKomputer.setEnabled(true);
        vov.txtLaptop.setEnabled(true);
        vov.txtMicrosd.setEnabled(true);
        vov.txtModem.setEnabled(true);
        vov.txtMonitor.setEnabled(true);
        vov.txtMousekeyboard.setEnabled(true);
        vov.txtMousepad.setEnabled(true);
        vov.txtPowerbank.setEnabled(true);
        vov.txtPrinter.setEnabled(true);
        vov.txtProyektor.setEnabled(true);
        vov.txtSmartphone.setEnabled(true);
        vov.txtSpeaker.setEnabled(true);
        vov.txtTablet.setEnabled(true);
        vov.txtTaslaptop.setEnabled(true);
        vov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new VivoHeadsetLoader(vov).execute("");
    }
}
