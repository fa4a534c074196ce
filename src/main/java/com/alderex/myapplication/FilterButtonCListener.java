/*
 * Handles a click by re-enabling twenty-two text views on the shared ProdukCanon screen, leaving
 * only mousepadText disabled, and then launching a MousePadLoadTask on that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonCListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonCListener(ProdukCanon produkcanon) {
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
        // The single disabled view. Setting all 23 views on every click undoes whichever view a
        // previous click on another filter listener had disabled.
        canon.mousepadText.setEnabled(false);
        canon.powerbankText.setEnabled(true);
        canon.printerText.setEnabled(true);
        canon.proyektorText.setEnabled(true);
        canon.smartphoneText.setEnabled(true);
        canon.speakerText.setEnabled(true);
        canon.tabletText.setEnabled(true);
        canon.taslaptopText.setEnabled(true);
        canon.tintaText.setEnabled(true);

        // A new task object is created for each click and executed with a single empty string
        // argument.
        final MousePadLoadTask mousePadLoadTask = new MousePadLoadTask(canon);
        mousePadLoadTask.execute("");

    }
}
