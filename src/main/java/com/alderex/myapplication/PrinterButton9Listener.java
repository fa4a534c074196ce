/*
 * Handles a click on the KategoriPrinter screen. It disables vivoPrinterLabel, enables every other
 * label it names, and then starts a new VivoProductLoadTask bound to that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton9Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton9Listener(KategoriPrinter printer) {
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
        // This is the only label set false. Every other label is set true, which re-enables
        // whichever label a previous click disabled.
        printer.vivoPrinterLabel.setEnabled(false);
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
        // The task is constructed on every click because an AsyncTask instance allows a single
        // execute; a repeat call throws IllegalStateException.
        new VivoProductLoadTask(printer).execute("");
    }
}
