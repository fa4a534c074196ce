package com.alderex.myapplication;

import android.view.View;

class VivoToggleBListener implements View.OnClickListener {
    final ProdukVivo bov;

    VivoToggleBListener(ProdukVivo bov) {
        this.bov = bov;
    }

    @Override
    public void onClick(View v) {
        bov.txtAll.setEnabled(true);
        bov.txtAntigores.setEnabled(true);
        bov.txtCasing.setEnabled(true);
        bov.txtCharger.setEnabled(true);
        bov.txtCooler.setEnabled(true);
        bov.txtEarphone.setEnabled(true);
        bov.txtFlashdisk.setEnabled(true);
        bov.txtHeadset.setEnabled(true);
        bov.txtKomputer.setEnabled(true);
        bov.txtLaptop.setEnabled(true);
        bov.txtMicrosd.setEnabled(true);
        bov.txtModem.setEnabled(true);
        bov.txtMonitor.setEnabled(true);
        // Only txtMousekeyboard is disabled, which marks it as the active category. Every other
        // filter is re-enabled so the previous choice can be clicked again.
        bov.txtMousekeyboard.setEnabled(false);
        bov.txtMousepad.setEnabled(true);
        bov.txtPowerbank.setEnabled(true);
        bov.txtPrinter.setEnabled(true);
        bov.txtProyektor.setEnabled(true);
        bov.txtSmartphone.setEnabled(true);
        bov.txtSpeaker.setEnabled(true);
        bov.txtTablet.setEnabled(true);
        bov.txtTaslaptop.setEnabled(true);
        bov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new LoadMouseKeyboardTask7(bov).execute("");
    }
}
