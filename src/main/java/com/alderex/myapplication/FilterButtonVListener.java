/*
 * On a click, turns on all the shared ProdukCanon screen's text views except headsetText, which it
 * turns off, and then starts a HeadsetProductTask2 that receives that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonVListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonVListener(ProdukCanon produkcanon) {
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
        // This view alone is disabled. Since every view is assigned on each click, a view disabled
        // by an earlier click on another listener is re-enabled.
        canon.headsetText.setEnabled(false);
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

        // Each click constructs a fresh task and executes it with a single empty string passed
        // through varargs.
        final HeadsetProductTask2 headsetProductTask2 = new HeadsetProductTask2(canon);
        headsetProductTask2.execute("");

    }
}
