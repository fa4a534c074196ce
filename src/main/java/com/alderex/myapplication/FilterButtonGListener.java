/*
 * On a click, enables all text views on the shared ProdukCanon screen except smartphoneText, which
 * it disables, then starts a ProdukFilterTaskG that receives that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonGListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonGListener(ProdukCanon produkcanon) {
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
        // The sole disabled view. Writing all 23 views on each click resets whatever view another
        // filter listener disabled before.
        canon.smartphoneText.setEnabled(false);
        canon.speakerText.setEnabled(true);
        canon.tabletText.setEnabled(true);
        canon.taslaptopText.setEnabled(true);
        canon.tintaText.setEnabled(true);

        // A separate task is constructed on every click and executed with one empty string in a
        // one-element array.
        final ProdukFilterTaskG canonSmartphoneLoader = new ProdukFilterTaskG(canon);
        canonSmartphoneLoader.execute(new String[]{""});

    }
}
