/*
 * On a click, re-enables twenty-two of the shared ProdukCanon screen's text views, disables
 * proyektorText alone, and then starts a ProdukFilterTaskF built with that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonFListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonFListener(ProdukCanon produkcanon) {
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
        canon.printerText.setEnabled(true);
        // Only this view is set to false. Since all 23 views are assigned on every click, a view
        // disabled by an earlier click elsewhere is enabled again.
        canon.proyektorText.setEnabled(false);
        canon.smartphoneText.setEnabled(true);
        canon.speakerText.setEnabled(true);
        canon.tabletText.setEnabled(true);
        canon.taslaptopText.setEnabled(true);
        canon.tintaText.setEnabled(true);

        // A new task is created per click and executed with a single-element array containing an
        // empty string.
        final ProdukFilterTaskF canonProjectorLoader = new ProdukFilterTaskF(canon);
        canonProjectorLoader.execute(new String[]{""});

    }
}
