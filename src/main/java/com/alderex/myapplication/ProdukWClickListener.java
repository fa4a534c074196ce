package com.alderex.myapplication;

import android.view.View;

/**
 * Click handler for the komputer label on a ProdukHuawei screen. Every category label is reset on
 * each click, so only the chosen one ends up disabled.
 */
class ProdukWClickListener implements View.OnClickListener {
    final ProdukHuawei activity;

    ProdukWClickListener(ProdukHuawei activity) {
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
        // The only label disabled here. A disabled view ignores clicks, so the current category
        // cannot be tapped again until another is picked.
        this.activity.komputerText.setEnabled(false);
        this.activity.laptopText.setEnabled(true);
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
        // An AsyncTask runs only once, so each click creates a new one. The one empty string is
        // the whole argument list.
        new ComputerProductTask(this.activity).execute(new String[]{""});
    }
}
