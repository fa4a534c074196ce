/*
 * Handles a click by enabling twenty-two of the shared ProdukCanon screen's text views, disabling
 * only taslaptopText, and then running a ProdukFilterTaskJ that is given that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonJListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonJListener(ProdukCanon produkcanon) {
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
        // The single view set to false. Assigning all 23 views on each click re-enables the view
        // that an earlier click on another listener left disabled.
        canon.taslaptopText.setEnabled(false);
        canon.tintaText.setEnabled(true);

        // A new task is constructed on every click and executed with one empty string wrapped in a
        // one-element array.
        final ProdukFilterTaskJ canonLaptopBagLoader = new ProdukFilterTaskJ(canon);
        canonLaptopBagLoader.execute(new String[]{""});

    }
}
