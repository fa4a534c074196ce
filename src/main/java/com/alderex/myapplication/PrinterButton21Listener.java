/*
 * Handles a click on the KategoriPrinter screen. It disables hpPrinterLabel, enables every other
 * label it names, and then starts a new HpProductTask for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton21Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton21Listener(KategoriPrinter printer) {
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
        printer.dellPrinterLabel.setEnabled(true);
        // This is the only label disabled here. Every other label is set true, so one left off by
        // an earlier click comes back on.
        printer.hpPrinterLabel.setEnabled(false);
        printer.smartfrenPrinterLabel.setEnabled(true);
        // A new instance is needed on each click because an AsyncTask can run only once; executing
        // it again throws IllegalStateException. The labels are updated before it starts.
        new HpProductTask(printer).execute(new String[]{""});
    }
}
