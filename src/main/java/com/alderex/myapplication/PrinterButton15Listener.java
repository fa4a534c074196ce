/*
 * Handles a click on the KategoriPrinter screen. It disables nokiaPrinterLabel, enables every
 * other label it names, and then starts a new NokiaProductTask2 for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton15Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton15Listener(KategoriPrinter printer) {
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
        printer.applePrinterLabel.setEnabled(true);
        printer.brotherPrinterLabel.setEnabled(true);
        printer.canonPrinterLabel.setEnabled(true);
        printer.epsonPrinterLabel.setEnabled(true);
        // This is the only label disabled here. Every sibling label is set true, so any label
        // switched off by an earlier click comes back on.
        printer.nokiaPrinterLabel.setEnabled(false);
        printer.panasonicPrinterLabel.setEnabled(true);
        printer.sandiskPrinterLabel.setEnabled(true);
        printer.sharpPrinterLabel.setEnabled(true);
        printer.toshibaPrinterLabel.setEnabled(true);
        printer.dellPrinterLabel.setEnabled(true);
        printer.hpPrinterLabel.setEnabled(true);
        printer.smartfrenPrinterLabel.setEnabled(true);
        // A new task is built on every click because an AsyncTask instance runs at most once.
        // Under Java varargs this single argument is the same call as passing a one-element array.
        new NokiaProductTask2(printer).execute("");
    }
}
