/*
 * Handles a click on the KategoriPrinter screen. It disables sandiskPrinterLabel, enables every
 * other label it names, and then starts a new SandiskProductTask2 on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton17Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton17Listener(KategoriPrinter printer) {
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
        // This is the only label disabled. The rest are set true, so a label a previous click
        // turned off is turned back on.
        printer.sandiskPrinterLabel.setEnabled(false);
        printer.sharpPrinterLabel.setEnabled(true);
        printer.toshibaPrinterLabel.setEnabled(true);
        printer.dellPrinterLabel.setEnabled(true);
        printer.hpPrinterLabel.setEnabled(true);
        printer.smartfrenPrinterLabel.setEnabled(true);
        // The task is created per click because one AsyncTask instance cannot be executed twice; a
        // second execute throws IllegalStateException.
        new SandiskProductTask2(printer).execute("");
    }
}
