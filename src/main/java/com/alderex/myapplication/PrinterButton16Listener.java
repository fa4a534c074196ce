/*
 * Handles a click on the KategoriPrinter screen. It disables panasonicPrinterLabel, enables every
 * other label it names, and then starts a new PanasonicProductTask on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton16Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton16Listener(KategoriPrinter printer) {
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
        // This is the single label set false. Because all the others are set true, a label left
        // disabled by a sibling listener is enabled again.
        printer.panasonicPrinterLabel.setEnabled(false);
        printer.sandiskPrinterLabel.setEnabled(true);
        printer.sharpPrinterLabel.setEnabled(true);
        printer.toshibaPrinterLabel.setEnabled(true);
        printer.dellPrinterLabel.setEnabled(true);
        printer.hpPrinterLabel.setEnabled(true);
        printer.smartfrenPrinterLabel.setEnabled(true);
        // A fresh instance is needed because an AsyncTask can be executed just once; reusing one
        // throws IllegalStateException. The label states are set before the task begins.
        new PanasonicProductTask(printer).execute("");
    }
}
