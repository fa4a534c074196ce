/*
 * On a click, enables every text view on the shared ProdukCanon screen except mousekeyboardText,
 * which it disables, and then starts a MouseKeyboardLoadTask2 built with that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterButtonBListener implements View.OnClickListener {

    final ProdukCanon canon;

    FilterButtonBListener(ProdukCanon produkcanon) {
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
        // This is the only view set to false. Because all 23 views are written on each click, any
        // view another listener disabled earlier is enabled again here.
        canon.mousekeyboardText.setEnabled(false);
        canon.mousepadText.setEnabled(true);
        canon.powerbankText.setEnabled(true);
        canon.printerText.setEnabled(true);
        canon.proyektorText.setEnabled(true);
        canon.smartphoneText.setEnabled(true);
        canon.speakerText.setEnabled(true);
        canon.tabletText.setEnabled(true);
        canon.taslaptopText.setEnabled(true);
        canon.tintaText.setEnabled(true);

        // Passing a lone "" through varargs is the same as the one-element array other listeners
        // pass; a new task is made per click.
        final MouseKeyboardLoadTask2 mouseKeyboardLoadTask2 = new MouseKeyboardLoadTask2(canon);
        mouseKeyboardLoadTask2.execute("");

    }
}
