/*
 * Narrows ProdukSmartfren's list to ANTIGORES products when the bound view is clicked.
 * antigoresText is disabled and the other filter texts are enabled, then
 * LoadAntigoresProductsTask2 loads that category and replaces the rows shown.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterPListener2 implements android.view.View.OnClickListener {
    final ProdukSmartfren activity;

    FilterPListener2(ProdukSmartfren produksmartfren) {
        this.activity = produksmartfren;
    }

    @Override
    public void onClick(View view) {
        this.activity.allText.setEnabled(true);
        // This filter alone is disabled so it reads as the current one. FilterJ, K, O, Q and R
        // each re-enable it when they are chosen.
        this.activity.antigoresText.setEnabled(false);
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
        this.activity.ponselText.setEnabled(true);
        this.activity.powerbankText.setEnabled(true);
        this.activity.printerText.setEnabled(true);
        this.activity.proyektorText.setEnabled(true);
        this.activity.smartphoneText.setEnabled(true);
        this.activity.speakerText.setEnabled(true);
        this.activity.tabletText.setEnabled(true);
        this.activity.taslaptopText.setEnabled(true);
        this.activity.tintaText.setEnabled(true);
        // A fresh task each time, since an AsyncTask can execute once only. The empty-string
        // argument is passed to loadProducts, which ignores it.
        new LoadAntigoresProductsTask2(this.activity).execute(new String[]{""});
    }
}
