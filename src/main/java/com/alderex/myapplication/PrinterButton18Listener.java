/*
 * Handles a click on the KategoriPrinter screen. It disables sharpPrinterLabel, enables every
 * other label it names, and then starts a new SharpProductLoadTask with that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton18Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton18Listener(KategoriPrinter printer) {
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
        printer.nokiaPrinterLabel.setEnabled(true);
        printer.panasonicPrinterLabel.setEnabled(true);
        printer.sandiskPrinterLabel.setEnabled(true);
        // This label alone is set false. Every other label is set true, which undoes whichever
        // label a sibling listener disabled earlier.
        printer.sharpPrinterLabel.setEnabled(false);
        printer.toshibaPrinterLabel.setEnabled(true);
        printer.dellPrinterLabel.setEnabled(true);
        printer.hpPrinterLabel.setEnabled(true);
        printer.smartfrenPrinterLabel.setEnabled(true);
        // A new task is made on each click because an AsyncTask runs only once per instance;
        // calling execute twice on it throws IllegalStateException.
        new SharpProductLoadTask(printer).execute("");
    }
}
