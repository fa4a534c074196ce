/*
 * Handles a click on the KategoriPrinter screen. It disables samsungPrinterLabel, enables every
 * other label it names, and then starts a new SamsungProductTask2 on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton8Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton8Listener(KategoriPrinter printer) {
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
        // This label alone is disabled. All the others are set true, so a label turned off by an
        // earlier click of a sibling listener is turned on again.
        printer.samsungPrinterLabel.setEnabled(false);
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
        // A new instance is needed on each click because an AsyncTask may be executed only once;
        // reusing one throws IllegalStateException.
        new SamsungProductTask2(printer).execute("");
    }
}
