/*
 * Handles a click on the KategoriPrinter screen. It disables himaxPrinterLabel, enables every
 * other label it names, and then starts a new HimaxProductTask2 on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton10Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton10Listener(KategoriPrinter printer) {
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
        // This is the one label set false here. Because all the rest are set true, a label that an
        // earlier click of a sibling listener disabled is turned back on.
        printer.himaxPrinterLabel.setEnabled(false);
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
        // The task is built anew on each click because an AsyncTask instance may be executed only
        // once. A second execute on the same instance throws IllegalStateException.
        new HimaxProductTask2(printer).execute(new String[]{""});
    }
}
