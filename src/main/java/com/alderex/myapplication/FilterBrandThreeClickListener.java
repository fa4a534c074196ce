/*
 * Handles a click on a brand filter of the printer screen. It re-enables all 22 filter labels
 * except the third one it sets, which it disables to mark the active filter. It then starts a load
 * task for that brand, which refills the activity's product list.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterBrandThreeClickListener implements View.OnClickListener {
    final KategoriPrinter activity;

    FilterBrandThreeClickListener(KategoriPrinter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.allPrinterLabel.setEnabled(true);
        this.activity.asusPrinterLabel.setEnabled(true);
        this.activity.oppoPrinterLabel.setEnabled(false);
        this.activity.acerPrinterLabel.setEnabled(true);
        this.activity.huaweiPrinterLabel.setEnabled(true);
        this.activity.advanPrinterLabel.setEnabled(true);
        this.activity.lenovoPrinterLabel.setEnabled(true);
        this.activity.samsungPrinterLabel.setEnabled(true);
        this.activity.vivoPrinterLabel.setEnabled(true);
        this.activity.himaxPrinterLabel.setEnabled(true);
        this.activity.applePrinterLabel.setEnabled(true);
        this.activity.brotherPrinterLabel.setEnabled(true);
        this.activity.canonPrinterLabel.setEnabled(true);
        this.activity.epsonPrinterLabel.setEnabled(true);
        this.activity.nokiaPrinterLabel.setEnabled(true);
        this.activity.panasonicPrinterLabel.setEnabled(true);
        this.activity.sandiskPrinterLabel.setEnabled(true);
        this.activity.sharpPrinterLabel.setEnabled(true);
        this.activity.toshibaPrinterLabel.setEnabled(true);
        this.activity.dellPrinterLabel.setEnabled(true);
        this.activity.hpPrinterLabel.setEnabled(true);
        this.activity.smartfrenPrinterLabel.setEnabled(true);
        // A new task is needed on every click because an AsyncTask instance can execute only once.
        // The array passes through as doInBackground's params, and its strings are not read.
        new OppoProductTask2(this.activity).execute(new String[]{""});
    }
}
