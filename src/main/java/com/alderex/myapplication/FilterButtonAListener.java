/*
 * On a click, re-enables twenty-two of the shared ProdukCanon screen's text views, disables only
 * monitorText, and then starts a ProdukFilterTaskA that is given that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonAListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonAListener(ProdukCanon produkcanon) {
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
        // Every filter listener shown sets all 23 views each time. That clears whatever an earlier
        // click on another listener disabled, so only this one view ends up disabled.
        canon.monitorText.setEnabled(false);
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

        // A fresh task is built on every click and run with one empty string as its only argument.
        final ProdukFilterTaskA monitorProductLoader = new ProdukFilterTaskA(canon);
        monitorProductLoader.execute(new String[]{""});

    }
}
