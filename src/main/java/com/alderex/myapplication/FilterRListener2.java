/*
 * Switches ProdukSmartfren's product list to the category that ChargerLoadTask4 loads when the
 * bound view is clicked. chargerText is disabled and every other filter text is enabled, then a
 * new task is started on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterRListener2 implements android.view.View.OnClickListener {
    final ProdukSmartfren activity;

    FilterRListener2(ProdukSmartfren produksmartfren) {
        this.activity = produksmartfren;
    }

    @Override
    public void onClick(View view) {
        this.activity.allText.setEnabled(true);
        this.activity.antigoresText.setEnabled(true);
        this.activity.casingText.setEnabled(true);
        // Disabling just this text marks the current filter and stops it being tapped twice.
        // FilterJ, K, O, P and Q each enable it again.
        this.activity.chargerText.setEnabled(false);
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
        this.activity.ponselText.setEnabled(true);
        this.activity.powerbankText.setEnabled(true);
        this.activity.printerText.setEnabled(true);
        this.activity.proyektorText.setEnabled(true);
        this.activity.smartphoneText.setEnabled(true);
        this.activity.speakerText.setEnabled(true);
        this.activity.tabletText.setEnabled(true);
        this.activity.taslaptopText.setEnabled(true);
        this.activity.tintaText.setEnabled(true);
        // A fresh task on each click, given the activity whose filter texts were just set.
        new ChargerLoadTask4(this.activity).execute(new String[]{""});
    }
}
