/*
 * Handles a click by enabling twenty-two text views on the shared ProdukCanon screen, disabling
 * only komputerText, and then running a ProdukFilterTaskW constructed with that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonWListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonWListener(ProdukCanon produkcanon) {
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
        // The one view left disabled. All 23 views are written on each click, so whichever view an
        // earlier click on another listener disabled becomes enabled again.
        canon.komputerText.setEnabled(false);
        canon.laptopText.setEnabled(true);
        canon.microsdText.setEnabled(true);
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

        // A separate task is created per click and executed with a one-element array holding an
        // empty string.
        final ProdukFilterTaskW computerProductLoader = new ProdukFilterTaskW(canon);
        computerProductLoader.execute(new String[]{""});

    }
}
