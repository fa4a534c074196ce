/*
 * Click handler for a category button on the ProdukBrother screen. It resets the enabled state of
 * the activity's category text views so that only printerText ends up disabled. It then starts a
 * LoadPrinterTask bound to the same activity, which is the only state this listener shares.
 */
package com.alderex.myapplication;

import android.view.View;

class SelectButtonSeventeenListener implements View.OnClickListener {

    /*
        Memilih produk Printer dengan tombol 17 dan load produk LoadPrinterTask
     */

    final ProdukBrother brother;

    SelectButtonSeventeenListener(ProdukBrother brother) {
        this.brother = brother;
    }

    @Override
    public void onClick(final View view) {
        // Resetting every view clears whichever one an earlier selection disabled, without
        // tracking which it was. For example, after a speaker pick, speakerText becomes enabled
        // here.
        brother.allText.setEnabled(true);
        brother.antigoresText.setEnabled(true);
        brother.casingText.setEnabled(true);
        brother.chargerText.setEnabled(true);
        brother.coolerText.setEnabled(true);
        brother.earphoneText.setEnabled(true);
        brother.flashdiskText.setEnabled(true);
        brother.headsetText.setEnabled(true);
        brother.komputerText.setEnabled(true);
        brother.laptopText.setEnabled(true);
        brother.microsdText.setEnabled(true);
        brother.modemText.setEnabled(true);
        brother.monitorText.setEnabled(true);
        brother.mousekeyboardText.setEnabled(true);
        brother.mousepadText.setEnabled(true);
        brother.powerbankText.setEnabled(true);
        // printerText is the only view disabled, so it reads as the current selection.
        brother.printerText.setEnabled(false);
        brother.proyektorText.setEnabled(true);
        brother.smartphoneText.setEnabled(true);
        brother.speakerText.setEnabled(true);
        brother.tabletText.setEnabled(true);
        brother.taslaptopText.setEnabled(true);
        brother.tintaText.setEnabled(true);
        // Each click creates its own task object and passes one empty string.
        new LoadPrinterTask(brother).execute(new String[]{""});
    }
}
