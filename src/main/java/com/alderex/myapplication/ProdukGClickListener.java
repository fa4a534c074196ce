/*
 * Handles a tap for the ProdukHuawei activity. It sets the enabled state of all 24 of the
 * activity's text views, leaving only smartphoneText disabled, and then starts a new
 * HuaweiSmartphoneTask bound to that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukGClickListener implements View.OnClickListener {
    final ProdukHuawei activity;

    ProdukGClickListener(ProdukHuawei activity) {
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
        this.activity.modemText.setEnabled(true);
        this.activity.monitorText.setEnabled(true);
        this.activity.mousekeyboardText.setEnabled(true);
        this.activity.mousepadText.setEnabled(true);
        this.activity.powerbankText.setEnabled(true);
        this.activity.printerText.setEnabled(true);
        this.activity.proyektorText.setEnabled(true);
        // This is the single view turned off. Every other view is set back to enabled in the same
        // pass, including any that an earlier tap on a sibling listener disabled.
        this.activity.smartphoneText.setEnabled(false);
        this.activity.speakerText.setEnabled(true);
        this.activity.tabletText.setEnabled(true);
        this.activity.taslaptopText.setEnabled(true);
        this.activity.tintaText.setEnabled(true);
        this.activity.tongsisText.setEnabled(true);
        // A fresh task is built on every tap because one AsyncTask instance can be executed only
        // once. It receives the activity and a one-element array holding an empty string.
        new HuaweiSmartphoneTask(this.activity).execute(new String[]{""});
    }
}
