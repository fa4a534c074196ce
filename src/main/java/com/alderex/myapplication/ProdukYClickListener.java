package com.alderex.myapplication;

import android.view.View;

/**
 * Click handler for the microsd label. All category labels are written on every click, so no
 * earlier choice stays disabled.
 */
class ProdukYClickListener implements View.OnClickListener {
    final ProdukHuawei activity;

    ProdukYClickListener(ProdukHuawei activity) {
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
        // Disabled so this label ignores further clicks while its category is active. Every other
        // label stays enabled.
        this.activity.microsdText.setEnabled(false);
        this.activity.modemText.setEnabled(true);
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
        // A new task per click, since an AsyncTask cannot be executed a second time. The argument
        // array holds one empty string.
        new MicroSdProductTask2(this.activity).execute(new String[]{""});
    }
}
