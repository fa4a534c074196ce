/*
 * On a click, enables all text views on the shared ProdukCanon screen except microsdText, which it
 * disables, and then starts a ProdukFilterTaskY built with that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonYListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonYListener(ProdukCanon produkcanon) {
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
        // The single disabled view. Writing all 23 views on every click re-enables the view that
        // another filter listener disabled on an earlier click.
        canon.microsdText.setEnabled(false);
        canon.modemText.setEnabled(true);
        canon.monitorText.setEnabled(true);
        canon.mousekeyboardText.setEnabled(true);
        canon.mousepadText.setEnabled(true);
        canon.powerbankText.setEnabled(true);
        canon.printerText.setEnabled(true);
        canon.proyektorText.setEnabled(true);
        canon.smartphoneText.setEnabled(true);
        canon.speakerText.setEnabled(true);
        canon.tabletText.setEnabled(true);
        canon.taslaptopText.setEnabled(true);
        canon.tintaText.setEnabled(true);

        // Each click creates a fresh task and runs it with a single-element array containing an
        // empty string.
        final ProdukFilterTaskY microSdProductLoader2 = new ProdukFilterTaskY(canon);
        microSdProductLoader2.execute(new String[]{""});

    }
}
