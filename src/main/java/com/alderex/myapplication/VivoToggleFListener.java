package com.alderex.myapplication;

import android.view.View;

class VivoToggleFListener implements View.OnClickListener {
    final ProdukVivo fov;

    VivoToggleFListener(ProdukVivo fov) {
        this.fov = fov;
    }

    @Override
    public void onClick(View v) {
        fov.txtAll.setEnabled(true);
        fov.txtAntigores.setEnabled(true);
        fov.txtCasing.setEnabled(true);
        fov.txtCharger.setEnabled(true);
        fov.txtCooler.setEnabled(true);
        fov.txtEarphone.setEnabled(true);
        fov.txtFlashdisk.setEnabled(true);
        fov.txtHeadset.setEnabled(true);
        fov.txtKomputer.setEnabled(true);
        fov.txtLaptop.setEnabled(true);
        fov.txtMicrosd.setEnabled(true);
        fov.txtModem.setEnabled(true);
        fov.txtMonitor.setEnabled(true);
        fov.txtMousekeyboard.setEnabled(true);
        fov.txtMousepad.setEnabled(true);
        fov.txtPowerbank.setEnabled(true);
        fov.txtPrinter.setEnabled(true);
        // Only txtProyektor is disabled, which marks it as the active category. Every other filter
        // is re-enabled so the previous choice can be clicked again.
        fov.txtProyektor.setEnabled(false);
        fov.txtSmartphone.setEnabled(true);
        fov.txtSpeaker.setEnabled(true);
        fov.txtTablet.setEnabled(true);
        fov.txtTaslaptop.setEnabled(true);
        fov.txtTinta.setEnabled(true);
        // A new loader is created on each click because one AsyncTask instance can be executed
        // only once.
        new LoadProjectorTask3(fov).execute("");
    }
}
