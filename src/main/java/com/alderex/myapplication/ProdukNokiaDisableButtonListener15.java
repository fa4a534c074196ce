/*
 * Handles a click on the "all" choice of the ProdukNokia screen. It re-enables every category text
 * view except allText, disables allText, and then starts a fresh loader. The enabled states are
 * set on the owner's fields before the loader is built, so the buttons update at once, apart from
 * any loading.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukNokiaDisableButtonListener15 implements View.OnClickListener{

    final
    ProdukNokia owner;

    ProdukNokiaDisableButtonListener15(ProdukNokia owner)
    {
        this.owner=owner;
    }

    @Override
    public void onClick(View view)
    {
        // This is the only view set to false, which marks "all" as the current choice and stops
        // repeat clicks on it until a single category is picked.
        owner.allText.setEnabled(false);
        owner.antigoresText.setEnabled(true);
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
        new NokiaProductLoader4(owner).execute(new String[]{""}); //Refresh data all
    }
}
