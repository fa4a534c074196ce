/*
 * Click handler for a ProdukVivo screen. It leaves the speaker view as the only disabled one of 23
 * category text views, then executes a new LoadSpeakerTask4 on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class VivoToggleHListener implements View.OnClickListener {
    final ProdukVivo activity;

    VivoToggleHListener(ProdukVivo activity) {
        this.activity = activity;
    }

    /**
     * Every view is written unconditionally, so whichever category was disabled earlier comes back
     * enabled with this click.
     */
    @Override
    public void onClick(View v) {
        activity.txtAll.setEnabled(true);
        activity.txtAntigores.setEnabled(true);
        activity.txtCasing.setEnabled(true);
        activity.txtCharger.setEnabled(true);
        activity.txtCooler.setEnabled(true);
        activity.txtEarphone.setEnabled(true);
        activity.txtFlashdisk.setEnabled(true);
        activity.txtHeadset.setEnabled(true);
        activity.txtKomputer.setEnabled(true);
        activity.txtLaptop.setEnabled(true);
        activity.txtMicrosd.setEnabled(true);
        activity.txtModem.setEnabled(true);
        activity.txtMonitor.setEnabled(true);
        activity.txtMousekeyboard.setEnabled(true);
        activity.txtMousepad.setEnabled(true);
        activity.txtPowerbank.setEnabled(true);
        activity.txtPrinter.setEnabled(true);
        activity.txtProyektor.setEnabled(true);
        activity.txtSmartphone.setEnabled(true);
        // This is the only view set to false. A disabled view receives no clicks until another
        // call enables it.
        activity.txtSpeaker.setEnabled(false);
        activity.txtTablet.setEnabled(true);
        activity.txtTaslaptop.setEnabled(true);
        activity.txtTinta.setEnabled(true);
        new LoadSpeakerTask4(activity).execute("");
    }
}
