package com.alderex.myapplication;

import android.view.View;

/**
 * Click handler for the laptop label. Every category label is set on each click, so the previous
 * choice is re-enabled whatever it was.
 */
class ProdukXClickListener implements View.OnClickListener {
    final ProdukHuawei activity;

    ProdukXClickListener(ProdukHuawei activity) {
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
        // The only label turned off. A disabled view receives no clicks, which keeps this category
        // from being reselected while it is showing.
        this.activity.laptopText.setEnabled(false);
        this.activity.microsdText.setEnabled(true);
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
        // Each click needs a fresh task because an AsyncTask instance cannot be executed twice. It
        // is started with one empty string.
        new LaptopProductTask4(this.activity).execute(new String[]{""});
    }
}
