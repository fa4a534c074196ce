package com.alderex.myapplication;

import android.view.View;

class VivoToggleEListener implements View.OnClickListener {
    final ProdukVivo eov;

    VivoToggleEListener(ProdukVivo eov) {
        this.eov = eov;
    }

    @Override
    public void onClick(View v) {
        eov.txtAll.setEnabled(true);
        eov.txtAntigores.setEnabled(true);
        eov.txtCasing.setEnabled(true);
        eov.txtCharger.setEnabled(true);
        eov.txtCooler.setEnabled(true);
        eov.txtEarphone.setEnabled(true);
        eov.txtFlashdisk.setEnabled(true);
        eov.txtHeadset.setEnabled(true);
        eov.txtKomputer.setEnabled(true);
        eov.txtLaptop.setEnabled(true);
        eov.txtMicrosd.setEnabled(true);
        eov.txtModem.setEnabled(true);
        eov.txtMonitor.setEnabled(true);
        eov.txtMousekeyboard.setEnabled(true);
        eov.txtMousepad.setEnabled(true);
        eov.txtPowerbank.setEnabled(true);
        // Only txtPrinter is disabled, which marks it as the active category. Every other filter
        // is re-enabled so the previous choice can be clicked again.
        eov.txtPrinter.setEnabled(false);
        eov.txtProyektor.setEnabled(true);
        eov.txtSmartphone.setEnabled(true);
        eov.txtSpeaker.setEnabled(true);
        eov.txtTablet.setEnabled(true);
        eov.txtTaslaptop.setEnabled(true);
        eov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new LoadPrinterTask6(eov).execute("");
    }
}
