package com.alderex.myapplication;

import android.view.View;

class VivoToggleYListener implements View.OnClickListener {
    final ProdukVivo yov;

    VivoToggleYListener(ProdukVivo yov) {
        this.yov = yov;
    }

    @Override
    public void onClick(View v) {
        yov.txtAll.setEnabled(true);
        yov.txtAntigores.setEnabled(true);
        yov.txtCasing.setEnabled(true);
        yov.txtCharger.setEnabled(true);
        yov.txtCooler.setEnabled(true);
        yov.txtEarphone.setEnabled(true);
        yov.txtFlashdisk.setEnabled(true);
        yov.txtHeadset.setEnabled(true);
        yov.txtKomputer.setEnabled(true);
        yov.txtLaptop.setEnabled(true);
        // Only txtMicrosd is disabled, which marks it as the active category. Every other filter
        // is re-enabled so the previous choice can be clicked again.
        yov.txtMicrosd.setEnabled(false);
        yov.txtModem.setEnabled(true);
        yov.txtMonitor.setEnabled(true);
        yov.txtMousekeyboard.setEnabled(true);
        yov.txtMousepad.setEnabled(true);
        yov.txtPowerbank.setEnabled(true);
        yov.txtPrinter.setEnabled(true);
        yov.txtProyektor.setEnabled(true);
        yov.txtSmartphone.setEnabled(true);
        yov.txtSpeaker.setEnabled(true);
        yov.txtTablet.setEnabled(true);
        yov.txtTaslaptop.setEnabled(true);
        yov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new VivoMicrosdLoader(yov).execute("");
    }
}
