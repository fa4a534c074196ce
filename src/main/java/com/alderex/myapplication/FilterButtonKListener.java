/*
 * On a click, re-enables twenty-two text views on the shared ProdukCanon screen, disables
 * tintaText alone, and then starts a LoadCanonProductsTask2 built with that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonKListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonKListener(ProdukCanon produkcanon) {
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
        canon.tabletText.setEnabled(true);
        canon.taslaptopText.setEnabled(true);
        // The only disabled view. Because each click writes all 23 views, the view a previous
        // click on another filter listener disabled is enabled again.
        canon.tintaText.setEnabled(false);

        // Each click creates its own task and runs it with a lone empty string, the same as the
        // one-element array form other listeners pass.
        final LoadCanonProductsTask2 loadCanonProductsTask2 = new LoadCanonProductsTask2(canon);
        loadCanonProductsTask2.execute("");

    }
}
