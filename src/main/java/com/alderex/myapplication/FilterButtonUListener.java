/*
 * Handles a click by re-enabling twenty-two text views of the shared ProdukCanon screen, leaving
 * flashdiskText as the only disabled one, and then launching a FlashdiskProductTask on that
 * screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonUListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonUListener(ProdukCanon produkcanon) {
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
        // The sole view set to false. Setting all 23 views each click clears the disabled state
        // left behind by a click on another filter listener.
        canon.flashdiskText.setEnabled(false);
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

        // A new task is made on every click and run with a single empty string argument via
        // varargs.
        final FlashdiskProductTask flashdiskProductTask = new FlashdiskProductTask(canon);
        flashdiskProductTask.execute("");

    }
}
