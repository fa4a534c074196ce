/*
 * Handles a click by enabling twenty-two text views on the shared ProdukCanon screen, disabling
 * only printerText, and then running a PrinterLoadTask2 constructed with that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonEListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonEListener(ProdukCanon produkcanon) {
        canon = produkcanon;
    }

    @Override
    public void onClick(View v) {
        canon.allText.setEnabled(true);
        canon.antigoresText.setEnabled(true);
        canon.casingText.setEnabled(true);
        canon.chargerText.setEnabled(true);
        canon.coolerText.setEnabled(true);
        canon.earphoneText.setEnabled(true);
        canon.flashdiskText.setEnabled(true);
        canon.headsetText.setEnabled(true);
        canon.komputerText.setEnabled(true);
        canon.laptopText.setEnabled(true);
        canon.microsdText.setEnabled(true);
        canon.modemText.setEnabled(true);
        canon.monitorText.setEnabled(true);
        canon.mousekeyboardText.setEnabled(true);
        canon.mousepadText.setEnabled(true);
        canon.powerbankText.setEnabled(true);
        // The one view left disabled. Every view is written on each click, which clears the
        // disabled state left by a click on another filter listener.
        canon.printerText.setEnabled(false);
        canon.proyektorText.setEnabled(true);
        canon.smartphoneText.setEnabled(true);
        canon.speakerText.setEnabled(true);
        canon.tabletText.setEnabled(true);
        canon.taslaptopText.setEnabled(true);
        canon.tintaText.setEnabled(true);

        // Each click builds its own task and runs it with one empty string argument.
        final PrinterLoadTask2 printerLoadTask2 = new PrinterLoadTask2(canon);
        printerLoadTask2.execute("");

    }
}
