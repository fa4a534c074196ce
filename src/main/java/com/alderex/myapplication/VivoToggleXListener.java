package com.alderex.myapplication;

import android.view.View;

class VivoToggleXListener implements View.OnClickListener {
    final ProdukVivo xov;

    VivoToggleXListener(ProdukVivo xov) {
        this.xov = xov;
    }

    @Override
    public void onClick(View v) {
        xov.txtAll.setEnabled(true);
        xov.txtAntigores.setEnabled(true);
        xov.txtCasing.setEnabled(true);
        xov.txtCharger.setEnabled(true);
        xov.txtCooler.setEnabled(true);
        xov.txtEarphone.setEnabled(true);
        xov.txtFlashdisk.setEnabled(true);
        xov.txtHeadset.setEnabled(true);
        xov.txtKomputer.setEnabled(true);
        // Only txtLaptop is disabled, which marks it as the active category. Every other filter is
        // re-enabled so the previous choice can be clicked again.
        xov.txtLaptop.setEnabled(false);
        xov.txtMicrosd.setEnabled(true);
        xov.txtModem.setEnabled(true);
        xov.txtMonitor.setEnabled(true);
        xov.txtMousekeyboard.setEnabled(true);
        xov.txtMousepad.setEnabled(true);
        xov.txtPowerbank.setEnabled(true);
        xov.txtPrinter.setEnabled(true);
        xov.txtProyektor.setEnabled(true);
        xov.txtSmartphone.setEnabled(true);
        xov.txtSpeaker.setEnabled(true);
        xov.txtTablet.setEnabled(true);
        xov.txtTaslaptop.setEnabled(true);
        xov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new VivoLaptopLoader(xov).execute("");
    }
}
