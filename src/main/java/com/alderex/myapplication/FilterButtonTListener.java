/*
 * On a click, enables every text view on the shared ProdukCanon screen except earphoneText, which
 * it disables, and then starts an EarphoneProductTask constructed with that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonTListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonTListener(ProdukCanon produkcanon) {
        canon = produkcanon;
    }

    @Override
    public void onClick(View v) {
        canon.allText.setEnabled(true);
        canon.antigoresText.setEnabled(true);
        canon.casingText.setEnabled(true);
        canon.chargerText.setEnabled(true);
        canon.coolerText.setEnabled(true);
        // Only this view is disabled. All 23 views are written on every click, which undoes
        // whatever view an earlier click on another listener had disabled.
        canon.earphoneText.setEnabled(false);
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
        canon.tintaText.setEnabled(true);

        // A fresh task is built for each click and executed with one empty string argument passed
        // through varargs.
        final EarphoneProductTask earphoneProductTask = new EarphoneProductTask(canon);
        earphoneProductTask.execute("");

    }
}
