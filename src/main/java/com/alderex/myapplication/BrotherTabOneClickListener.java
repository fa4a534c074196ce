/*
 * One of the ProdukBrother tab handlers; the label states and the loader it starts both live on
 * the shared activity, so this listener holds only that reference.
 */
package com.alderex.myapplication;

import android.view.View;

/**
 * Selecting this tab leaves coolerText as the only disabled category label, then starts
 * CoolerLoadTask2.
 */
class BrotherTabOneClickListener implements View.OnClickListener {

    final ProdukBrother brother;

    BrotherTabOneClickListener(ProdukBrother produkBrother) {
        brother = produkBrother;
    }

    @Override
    public void onClick(View view) {
        // Setting all 23 labels, rather than toggling one, means the result does not depend on
        // which tab was selected before this click.
        brother.allText.setEnabled(true);
        brother.antigoresText.setEnabled(true);
        brother.casingText.setEnabled(true);
        brother.chargerText.setEnabled(true);
        brother.coolerText.setEnabled(false);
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

        // A fresh task per click is needed because executing the same AsyncTask twice throws
        // IllegalStateException.
        new CoolerLoadTask2(brother).execute(new String[]{""});
    }
}
