package com.alderex.myapplication;

import android.view.View;

class VivoToggleAListener implements View.OnClickListener {
    final ProdukVivo aov;

    VivoToggleAListener(ProdukVivo aov) {
        this.aov = aov;
    }

    @Override
    public void onClick(View v) {
        aov.txtAll.setEnabled(true);
        aov.txtAntigores.setEnabled(true);
        aov.txtCasing.setEnabled(true);
        aov.txtCharger.setEnabled(true);
        aov.txtCooler.setEnabled(true);
        aov.txtEarphone.setEnabled(true);
        aov.txtFlashdisk.setEnabled(true);
        aov.txtHeadset.setEnabled(true);
        aov.txtKomputer.setEnabled(true);
        aov.txtLaptop.setEnabled(true);
        aov.txtMicrosd.setEnabled(true);
        aov.txtModem.setEnabled(true);
        // Only txtMonitor is disabled, which marks it as the active category. Every other filter
        // is re-enabled so the previous choice can be clicked again.
        aov.txtMonitor.setEnabled(false);
        aov.txtMousekeyboard.setEnabled(true);
        aov.txtMousepad.setEnabled(true);
        aov.txtPowerbank.setEnabled(true);
        aov.txtPrinter.setEnabled(true);
        aov.txtProyektor.setEnabled(true);
        aov.txtSmartphone.setEnabled(true);
        aov.txtSpeaker.setEnabled(true);
        aov.txtTablet.setEnabled(true);
        aov.txtTaslaptop.setEnabled(true);
        aov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new LoadMonitorTask5(aov).execute("");
    }
}
