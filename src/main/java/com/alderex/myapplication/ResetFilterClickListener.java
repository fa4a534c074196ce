/*
 * Handles a click on a filter label of the printer screen. It re-enables the first 21 of the 22
 * labels and disables only the last one it sets, marking that label as the active filter. It then
 * starts the load task tied to that last label, which refills the activity's product list.
 */
package com.alderex.myapplication;

import android.view.View;

class ResetFilterClickListener implements View.OnClickListener {
    final KategoriPrinter activity;

    ResetFilterClickListener(KategoriPrinter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.allPrinterLabel.setEnabled(true);
        this.activity.asusPrinterLabel.setEnabled(true);
        this.activity.oppoPrinterLabel.setEnabled(true);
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
        this.activity.smartfrenPrinterLabel.setEnabled(false);
        // A new task is built per click because an AsyncTask instance can execute only once. The
        // array arrives as doInBackground's params, and its strings are not read.
        new SmartfrenProductLoadTask(this.activity).execute(new String[]{""});
    }
}
