/*
 * Handles a click by re-enabling twenty-two text views on the shared ProdukCanon screen, leaving
 * only modemText disabled, and then launching a ProdukFilterTaskZ on that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonZListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonZListener(ProdukCanon produkcanon) {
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
        // Only this view ends up disabled. Because all 23 views are set on each click, a view an
        // earlier click on another listener disabled is enabled again.
        canon.modemText.setEnabled(false);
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

        // A new task is constructed for every click and executed with one empty string in a
        // one-element array.
        final ProdukFilterTaskZ modemProductLoader2 = new ProdukFilterTaskZ(canon);
        modemProductLoader2.execute(new String[]{""});

    }
}
