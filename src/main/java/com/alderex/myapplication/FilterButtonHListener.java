/*
 * Handles a click by re-enabling twenty-two text views on the shared ProdukCanon screen, leaving
 * only speakerText disabled, and then launching a ProdukFilterTaskH on that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonHListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonHListener(ProdukCanon produkcanon) {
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
        canon.proyektorText.setEnabled(true);
        canon.smartphoneText.setEnabled(true);
        // This is the only view disabled. All 23 views are set on each click, so the one an
        // earlier click on another listener disabled becomes enabled again.
        canon.speakerText.setEnabled(false);
        canon.tabletText.setEnabled(true);
        canon.taslaptopText.setEnabled(true);
        canon.tintaText.setEnabled(true);

        // A fresh task is created for each click and run with a one-element array holding an empty
        // string.
        final ProdukFilterTaskH canonSpeakerLoader = new ProdukFilterTaskH(canon);
        canonSpeakerLoader.execute(new String[]{""});

    }
}
