/*
 * Handles a click on the KategoriPrinter screen. It disables lenovoPrinterLabel, enables every
 * other label it names, and then starts a new LenovoProductTask2 with that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton7Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton7Listener(KategoriPrinter printer) {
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
        // This is the one label switched off. Because every other label is set true, a label left
        // disabled by a sibling listener is re-enabled.
        printer.lenovoPrinterLabel.setEnabled(false);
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
        // A new task is built per click because an AsyncTask runs only once per instance; a second
        // execute throws IllegalStateException.
        new LenovoProductTask2(printer).execute(new String[]{""});
    }
}
