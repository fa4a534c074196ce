/*
 * Handles a click on the KategoriPrinter screen. It disables brotherPrinterLabel, enables every
 * other label it names, and then starts a new BrotherPrinterLoadTask bound to that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton12Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton12Listener(KategoriPrinter printer) {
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
        // This is the only label set false. Every other label is set true, so any label left
        // disabled by a previous click is enabled again.
        printer.brotherPrinterLabel.setEnabled(false);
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
        // A new instance is needed per click because an AsyncTask can run only once; reusing one
        // would throw IllegalStateException. The labels are already updated before it starts.
        new BrotherPrinterLoadTask(printer).execute(new String[]{""});
    }
}
