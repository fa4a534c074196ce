/*
 * Handles a click on the KategoriPrinter screen. It disables dellPrinterLabel, enables every other
 * label it names, and then starts a new DellPrinterLoadTask bound to that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton20Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton20Listener(KategoriPrinter printer) {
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
        printer.toshibaPrinterLabel.setEnabled(true);
        // This is the one label set false. Because the rest are set true, any label disabled by a
        // previous click of a sibling listener is enabled again.
        printer.dellPrinterLabel.setEnabled(false);
        printer.hpPrinterLabel.setEnabled(true);
        printer.smartfrenPrinterLabel.setEnabled(true);
        // The task is constructed anew each click because an AsyncTask allows only one execute; a
        // second call on the same instance throws IllegalStateException.
        new DellPrinterLoadTask(printer).execute(new String[]{""});
    }
}
