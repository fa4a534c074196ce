/*
 * On a click, turns on all text views of the shared ProdukCanon screen except tabletText, which it
 * turns off, and then starts a ProdukFilterTaskI constructed with that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonIListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonIListener(ProdukCanon produkcanon) {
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
        canon.speakerText.setEnabled(true);
        // Only this view ends up disabled. Every filter listener shown writes all 23 views, which
        // clears any view a previous click had disabled.
        canon.tabletText.setEnabled(false);
        canon.taslaptopText.setEnabled(true);
        canon.tintaText.setEnabled(true);

        // Each click builds a new task and executes it with a single-element array containing an
        // empty string.
        final ProdukFilterTaskI canonTabletLoader = new ProdukFilterTaskI(canon);
        canonTabletLoader.execute(new String[]{""});

    }
}
