/*
 * Handles a click on the antigores choice of the ProdukNokia screen. It re-enables every other
 * category text view, disables antigoresText, and then starts a fresh loader. The enabled states
 * are set on the owner's fields before the loader is built, so the buttons update at once, apart
 * from any loading.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukNokiaDisableButtonListener16 implements View.OnClickListener{

    final
    ProdukNokia owner;

    ProdukNokiaDisableButtonListener16(ProdukNokia owner)
    {
        this.owner=owner;
    }

    @Override
    public void onClick(View view) {
        owner.allText.setEnabled(true);
        // This is the only view set to false, which marks antigores as the current choice and
        // stops repeat clicks on it until another category is picked.
        owner.antigoresText.setEnabled(false);
        owner.bateraiText.setEnabled(true);
        owner.casingText.setEnabled(true);
        owner.chargerText.setEnabled(true);
        owner.coolerText.setEnabled(true);
        owner.earphoneText.setEnabled(true);
        owner.flashdiskText.setEnabled(true);
        owner.headsetText.setEnabled(true);
        owner.komputerText.setEnabled(true);
        owner.laptopText.setEnabled(true);
        owner.microsdText.setEnabled(true);
        owner.modemText.setEnabled(true);
        owner.monitorText.setEnabled(true);
        owner.mousekeyboardText.setEnabled(true);
        owner.mousepadText.setEnabled(true);
        owner.ponselText.setEnabled(true);
        owner.powerbankText.setEnabled(true);
        owner.printerText.setEnabled(true);
        owner.proyektorText.setEnabled(true);
        owner.smartphoneText.setEnabled(true);
        owner.speakerText.setEnabled(true);
        owner.tabletText.setEnabled(true);
        owner.taslaptopText.setEnabled(true);
        owner.tintaText.setEnabled(true);
        owner.tongsisText.setEnabled(true);
        // Each click builds a new loader and passes it a one-element array holding an empty
        // string.
        new NokiaAntigoresLoader(owner).execute(new String[]{""}); //Refresh data antigores
    }
}
