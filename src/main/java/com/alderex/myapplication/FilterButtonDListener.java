/*
 * On a click, turns on all text views of the shared ProdukCanon screen but powerbankText, which it
 * turns off, and then starts a PowerbankLoadTask that receives that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonDListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonDListener(ProdukCanon produkcanon) {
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
        // Only this view is disabled. Each listener shown writes all 23 views, so the view an
        // earlier click disabled is re-enabled by this click.
        canon.powerbankText.setEnabled(false);
        canon.printerText.setEnabled(true);
        canon.proyektorText.setEnabled(true);
        canon.smartphoneText.setEnabled(true);
        canon.speakerText.setEnabled(true);
        canon.tabletText.setEnabled(true);
        canon.taslaptopText.setEnabled(true);
        canon.tintaText.setEnabled(true);

        // A fresh task is constructed on every click and executed with a one-element array holding
        // an empty string.
        final PowerbankLoadTask powerbankLoadTask = new PowerbankLoadTask(canon);
        powerbankLoadTask.execute(new String[]{""});

    }
}
