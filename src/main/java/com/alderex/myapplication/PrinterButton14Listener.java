/*
 * Handles a click on the KategoriPrinter screen. It disables epsonPrinterLabel, enables every
 * other label it names, and then starts a new EpsonProductTask on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton14Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton14Listener(KategoriPrinter printer) {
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
        // This label alone is set false. The others are all set true, so a label disabled by an
        // earlier click of a sibling listener is restored.
        printer.epsonPrinterLabel.setEnabled(false);
        printer.nokiaPrinterLabel.setEnabled(true);
        printer.panasonicPrinterLabel.setEnabled(true);
        printer.sandiskPrinterLabel.setEnabled(true);
        printer.sharpPrinterLabel.setEnabled(true);
        printer.toshibaPrinterLabel.setEnabled(true);
        printer.dellPrinterLabel.setEnabled(true);
        printer.hpPrinterLabel.setEnabled(true);
        printer.smartfrenPrinterLabel.setEnabled(true);
        // The task is constructed per click because an AsyncTask may be executed only once; a
        // second execute on one instance throws IllegalStateException.
        new EpsonProductTask(printer).execute(new String[]{""});
    }
}
