/*
 * Handles a click on the KategoriPrinter screen. It disables toshibaPrinterLabel, enables every
 * other label it names, and then starts a new ToshibaProductLoadTask on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton19Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton19Listener(KategoriPrinter printer) {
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
        printer.sharpPrinterLabel.setEnabled(true);
        // This is the only label switched off. All the others are set true, so a label disabled by
        // an earlier click of a sibling listener is re-enabled.
        printer.toshibaPrinterLabel.setEnabled(false);
        printer.dellPrinterLabel.setEnabled(true);
        printer.hpPrinterLabel.setEnabled(true);
        printer.smartfrenPrinterLabel.setEnabled(true);
        // A fresh task is built per click because an AsyncTask instance may be executed only once;
        // a repeat execute throws IllegalStateException.
        new ToshibaProductLoadTask(printer).execute("");
    }
}
