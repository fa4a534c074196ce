/*
 * Switches the Toshiba product screen to the cooler category. Every category text is enabled
 * except coolerText, which is disabled, and a new ProductCoolerTask is started for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ToshibaCoolerClickListener implements View.OnClickListener {
    final ProdukToshiba produkToshiba;

    ToshibaCoolerClickListener(ProdukToshiba activity) {
        this.produkToshiba = activity;
    }

    @Override
    public void onClick(View view) {
        // All 24 texts are set on each click, so the category disabled by an earlier click becomes
        // tappable again and only the chosen one stays disabled.
        produkToshiba.allText.setEnabled(true);
        produkToshiba.antigoresText.setEnabled(true);
        produkToshiba.casingText.setEnabled(true);
        produkToshiba.cctvText.setEnabled(true);
        produkToshiba.chargerText.setEnabled(true);
        produkToshiba.coolerText.setEnabled(false);
        produkToshiba.earphoneText.setEnabled(true);
        produkToshiba.flashdiskText.setEnabled(true);
        produkToshiba.headsetText.setEnabled(true);
        produkToshiba.komputerText.setEnabled(true);
        produkToshiba.laptopText.setEnabled(true);
        produkToshiba.microsdText.setEnabled(true);
        produkToshiba.modemText.setEnabled(true);
        produkToshiba.monitorText.setEnabled(true);
        produkToshiba.mousekeyboardText.setEnabled(true);
        produkToshiba.mousepadText.setEnabled(true);
        produkToshiba.powerbankText.setEnabled(true);
        produkToshiba.printerText.setEnabled(true);
        produkToshiba.proyektorText.setEnabled(true);
        produkToshiba.smartphoneText.setEnabled(true);
        produkToshiba.speakerText.setEnabled(true);
        produkToshiba.tabletText.setEnabled(true);
        produkToshiba.taslaptopText.setEnabled(true);
        produkToshiba.tintaText.setEnabled(true);
        // A fresh task object is made on every click; the explicit array passes the same single
        // empty-string argument that a plain varargs call would.
        new ProductCoolerTask(produkToshiba).execute(new String[]{""});
    }
}
