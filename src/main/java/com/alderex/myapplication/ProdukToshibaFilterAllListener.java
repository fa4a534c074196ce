/*
 * Shows the full Toshiba product list again. A tap leaves allText as the only disabled view among
 * the screen's category views. It then starts a new ToshibaProductLoader7 bound to that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukToshibaFilterAllListener implements View.OnClickListener {
    /**
     * Owns the category views toggled here and is passed to the loader as its target.
     */
    final ProdukToshiba toshiba;

    ProdukToshibaFilterAllListener(ProdukToshiba toshiba) {
        this.toshiba = toshiba;
    }

    public void onClick(View v) {
        // A disabled view ignores taps. This keeps the active "all" choice from being fired again
        // until another category is picked.
        toshiba.allText.setEnabled(false);
        toshiba.antigoresText.setEnabled(true);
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

        // A new loader is built on every tap. Its enabled flags are already set, so the selection
        // shows while loading runs.
        ToshibaProductLoader7 loader = new
                ToshibaProductLoader7(toshiba);
        // Always passed as a one-element array holding an empty string.
        String [] toshibaProductData = new String[]{ "" };
        loader.execute(toshibaProductData);
    }
}
