/*
 * Click handler for the allText button on the ProdukBrother screen. It disables allText and
 * re-enables every other category text view, so the list is no longer limited to a single
 * category. It then starts a BrotherProductLoader9 bound to the same activity, which is the only
 * state this listener shares.
 */
package com.alderex.myapplication;

import android.view.View;

class SelectFirstButtonListener implements View.OnClickListener {

    /*
        Memilih produk All dengan tombol 1 dan load produk BrotherProductLoader9
     */

    final ProdukBrother brother;


    SelectFirstButtonListener(ProdukBrother brother) {
        this.brother = brother;
    }


    @Override
    public void onClick(final View view) {
        // allText is the only view disabled, marking it as the current selection.
        brother.allText.setEnabled(false);
        // The others are enabled so that any category picked earlier becomes clickable again. For
        // example, after choosing tinta, tintaText is turned back on.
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
        brother.printerText.setEnabled(true);
        brother.proyektorText.setEnabled(true);
        brother.smartphoneText.setEnabled(true);
        brother.speakerText.setEnabled(true);
        brother.tabletText.setEnabled(true);
        brother.taslaptopText.setEnabled(true);
        brother.tintaText.setEnabled(true);
        // A fresh loader is built on every click and passed one empty string.
        new BrotherProductLoader9(brother).execute(new String[]{""});
    }
}
