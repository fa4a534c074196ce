/*
 * Handles a click on the first filter label, which shows printers of every brand. It disables that
 * label to mark it as the active filter and re-enables the other 21. It then starts a load task
 * whose query has no brand condition, so the activity's list is refilled with every enabled
 * printer.
 */
package com.alderex.myapplication;

import android.view.View;

class AllPrinterFilterClickListener implements View.OnClickListener {
    final KategoriPrinter activity;

    AllPrinterFilterClickListener(KategoriPrinter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.allPrinterLabel.setEnabled(false);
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
        this.activity.smartfrenPrinterLabel.setEnabled(true);
        // Each click needs a new task because an AsyncTask instance can execute only once. The
        // array is passed through as params, and its strings are not read.
        new AllPrinterLoadTask(this.activity).execute(new String[]{""});
    }
}
