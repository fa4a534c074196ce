/*
 * Handles a click on the KategoriPrinter screen. It disables huaweiPrinterLabel, enables every
 * other label it names, and then starts a new HuaweiProductTask2 on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PrinterButton5Listener implements View.OnClickListener {

    final KategoriPrinter printer;

    PrinterButton5Listener(KategoriPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void onClick(View view) {
        printer.allPrinterLabel.setEnabled(true);
        printer.asusPrinterLabel.setEnabled(true);
        printer.oppoPrinterLabel.setEnabled(true);
        printer.acerPrinterLabel.setEnabled(true);
        // This label alone is set false. Setting all the others true restores any label a sibling
        // listener disabled on an earlier click.
        printer.huaweiPrinterLabel.setEnabled(false);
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
        printer.hpPrinterLabel.setEnabled(true);
        printer.smartfrenPrinterLabel.setEnabled(true);
        // The task is created per click because an AsyncTask instance is executable just once; a
        // repeat execute throws IllegalStateException.
        new HuaweiProductTask2(printer).execute(new String[]{""});
    }
}
