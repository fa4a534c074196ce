package com.alderex.myapplication;

import android.view.View;

/**
 * Click handler for the modem label. It sets every category label, re-enabling the one disabled by
 * the previous choice.
 */
class ProdukZClickListener implements View.OnClickListener {
    final ProdukHuawei activity;

    ProdukZClickListener(ProdukHuawei activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View target) {
        this.activity.allText.setEnabled(true);
        this.activity.antigoresText.setEnabled(true);
        this.activity.casingText.setEnabled(true);
        this.activity.chargerText.setEnabled(true);
        this.activity.coolerText.setEnabled(true);
        this.activity.earphoneText.setEnabled(true);
        this.activity.flashdiskText.setEnabled(true);
        this.activity.headsetText.setEnabled(true);
        this.activity.komputerText.setEnabled(true);
        this.activity.laptopText.setEnabled(true);
        this.activity.microsdText.setEnabled(true);
        // Only this label is disabled. Disabled views do not dispatch clicks, so the active
        // category cannot start its loader again.
        this.activity.modemText.setEnabled(false);
        this.activity.monitorText.setEnabled(true);
        this.activity.mousekeyboardText.setEnabled(true);
        this.activity.mousepadText.setEnabled(true);
        this.activity.powerbankText.setEnabled(true);
        this.activity.printerText.setEnabled(true);
        this.activity.proyektorText.setEnabled(true);
        this.activity.smartphoneText.setEnabled(true);
        this.activity.speakerText.setEnabled(true);
        this.activity.tabletText.setEnabled(true);
        this.activity.taslaptopText.setEnabled(true);
        this.activity.tintaText.setEnabled(true);
        this.activity.tongsisText.setEnabled(true);
        // Built fresh on each click because an AsyncTask runs once only. The single empty string
        // is passed as its parameters.
        new ModemProductTask3(this.activity).execute(new String[]{""});
    }
}
