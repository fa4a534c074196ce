/*
 * Handles a click on the KategoriPrinter screen. It disables canonPrinterLabel, enables every
 * other label it names, and then launches a new CanonPrinterLoadTask for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton13Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton13Listener(KategoriPrinter printer) {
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
        // This is the only label turned off. Because the rest are set true, the label a sibling
        // listener disabled before is re-enabled.
        printer.canonPrinterLabel.setEnabled(false);
        printer.epsonPrinterLabel.setEnabled(true);
        printer.nokiaPrinterLabel.setEnabled(true);
        printer.panasonicPrinterLabel.setEnabled(true);
        printer.sandiskPrinterLabel.setEnabled(true);
        printer.sharpPrinterLabel.setEnabled(true);
        printer.toshibaPrinterLabel.setEnabled(true);
        printer.dellPrinterLabel.setEnabled(true);
        printer.hpPrinterLabel.setEnabled(true);
        printer.smartfrenPrinterLabel.setEnabled(true);
        // A new task is created on each click because an AsyncTask instance allows a single
        // execute; a repeat call on it throws IllegalStateException.
        new CanonPrinterLoadTask(printer).execute(new String[]{""});
    }
}
