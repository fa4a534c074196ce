/*
 * Filters the Toshiba screen to the antigores category. It disables antigoresText, re-enables the
 * other category views shown here, and starts a new AntigoresProductLoader on that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukToshibaFilterAntigoresListener implements View.OnClickListener {
    /**
     * Shared screen that holds the category views and hosts the loader.
     */
    final ProdukToshiba toshiba;

    ProdukToshibaFilterAntigoresListener(ProdukToshiba toshiba) {
        this.toshiba = toshiba;
    }

    public void onClick(View v) {
        toshiba.allText.setEnabled(true);
        // Kept disabled so that repeated taps on the active category do nothing.
        toshiba.antigoresText.setEnabled(false);
        toshiba.casingText.setEnabled(true);
        toshiba.cctvText.setEnabled(true);
        toshiba.chargerText.setEnabled(true);
        toshiba.coolerText.setEnabled(true);
        toshiba.earphoneText.setEnabled(true);
        toshiba.flashdiskText.setEnabled(true);
        toshiba.headsetText.setEnabled(true);
        toshiba.komputerText.setEnabled(true);
        toshiba.laptopText.setEnabled(true);
        toshiba.microsdText.setEnabled(true);
        toshiba.modemText.setEnabled(true);
        toshiba.monitorText.setEnabled(true);
        toshiba.mousekeyboardText.setEnabled(true);
        toshiba.mousepadText.setEnabled(true);
        toshiba.powerbankText.setEnabled(true);
        toshiba.printerText.setEnabled(true);
        toshiba.proyektorText.setEnabled(true);
        toshiba.smartphoneText.setEnabled(true);
        toshiba.speakerText.setEnabled(true);
        toshiba.tabletText.setEnabled(true);
        toshiba.taslaptopText.setEnabled(true);
        toshiba.tintaText.setEnabled(true);

        // Runs only after every flag is set, so the buttons already show the new choice when
        // loading begins.
        AntigoresProductLoader loader = new
                AntigoresProductLoader(toshiba);
        // Argument array of length one, holding an empty string.
        String [] toshibaProductData = new String[]{ "" };
        loader.execute(toshibaProductData);
    }
}
