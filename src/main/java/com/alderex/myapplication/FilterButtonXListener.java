/*
 * On a click, re-enables twenty-two of the shared ProdukCanon screen's text views, disables
 * laptopText alone, and then starts a ProdukFilterTaskX that is given that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonXListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonXListener(ProdukCanon produkcanon) {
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
        // Only this view is set to false. Every filter listener shown assigns all 23 views, which
        // clears any view a previous click had disabled.
        canon.laptopText.setEnabled(false);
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

        // A new task is built on each click and executed with one empty string inside a
        // one-element array.
        final ProdukFilterTaskX laptopProductLoader4 = new ProdukFilterTaskX(canon);
        laptopProductLoader4.execute(new String[]{""});

    }
}
