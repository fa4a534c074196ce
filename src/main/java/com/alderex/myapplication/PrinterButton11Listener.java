/*
 * Handles a click on the KategoriPrinter screen. It disables applePrinterLabel, enables every
 * other label it names, and then starts a new ApplePrinterLoadTask on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton11Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton11Listener(KategoriPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void onClick(View view) {
        printer.allPrinterLabel.setEnabled(true);
        printer.asusPrinterLabel.setEnabled(true);
        printer.oppoPrinterLabel.setEnabled(true);
        printer.acerPrinterLabel.setEnabled(true);
        printer.huaweiPrinterLabel.setEnabled(true);
        printer.advanPrinterLabel.setEnabled(true);
        printer.lenovoPrinterLabel.setEnabled(true);
        printer.samsungPrinterLabel.setEnabled(true);
        printer.vivoPrinterLabel.setEnabled(true);
        printer.himaxPrinterLabel.setEnabled(true);
        // This is the only label switched off. Setting all the others true clears a label that a
        // sibling listener disabled on an earlier click.
        printer.applePrinterLabel.setEnabled(false);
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
        // twice; calling execute again on it throws IllegalStateException.
        new ApplePrinterLoadTask(printer).execute(new String[]{""});
    }
}
