/*
 * Handles a click on the monitor choice of the ProdukNokia screen. It enables every category text
 * view except monitorText, disables monitorText, and then starts a new loader. The enabled states
 * are written straight to the owner's fields before the loader is created, so the buttons change
 * at once, whatever the load does.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukNokiaDisableButtonListener2 implements View.OnClickListener{

    final
    ProdukNokia owner;

    ProdukNokiaDisableButtonListener2(ProdukNokia owner)
    {
        this.owner=owner;
    }

    @Override
    public void onClick(View view)
    {
        owner.allText.setEnabled(true);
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
        // Only this view is disabled, so the current choice cannot be clicked again. Every other
        // listener here sets it back to true.
        owner.monitorText.setEnabled(false);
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
        // A new loader object is made on each click and given a single empty string as its
        // argument.
        new LoadMonitorTask3(owner).execute(""); //Refresh data monitor
    }
}
