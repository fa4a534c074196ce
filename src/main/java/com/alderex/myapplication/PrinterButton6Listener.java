/*
 * Handles a click on the KategoriPrinter screen. It disables advanPrinterLabel, enables every
 * other label it names, and then starts a new AdvanPrinterLoadTask on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton6Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton6Listener(KategoriPrinter printer) {
        this.printer = printer;
    }


    @Override
    public void onClick(View view) {
        printer.allPrinterLabel.setEnabled(true);
        printer.asusPrinterLabel.setEnabled(true);
        printer.oppoPrinterLabel.setEnabled(true);
        printer.acerPrinterLabel.setEnabled(true);
        printer.huaweiPrinterLabel.setEnabled(true);
        // This is the only label set false. The rest are all set true, so a label disabled by a
        // previous click is turned back on.
        printer.advanPrinterLabel.setEnabled(false);
        printer.lenovoPrinterLabel.setEnabled(true);
        printer.samsungPrinterLabel.setEnabled(true);
        printer.vivoPrinterLabel.setEnabled(true);
        printer.himaxPrinterLabel.setEnabled(true);
        printer.applePrinterLabel.setEnabled(true);
        printer.brotherPrinterLabel.setEnabled(true);
        printer.canonPrinterLabel.setEnabled(true);
        printer.epsonPrinterLabel.setEnabled(true);
        printer.nokiaPrinterLabel.setEnabled(true);
        printer.panasonicPrinterLabel.setEnabled(true);
        printer.sandiskPrinterLabel.setEnabled(true);
        printer.sharpPrinterLabel.setEnabled(true);
        printer.toshibaPrinterLabel.setEnabled(true);
        printer.dellPrinterLabel.setEnabled(true);
        printer.hpPrinterLabel.setEnabled(true);
        printer.smartfrenPrinterLabel.setEnabled(true);
        // A fresh task is made on every click because one AsyncTask instance cannot be executed
        // twice; doing so throws IllegalStateException.
        new AdvanPrinterLoadTask(printer).execute(new String[]{""});
    }
}
