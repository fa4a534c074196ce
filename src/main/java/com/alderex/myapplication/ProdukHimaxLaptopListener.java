/*
 * Switches the Himax product screen to laptops. It re-enables the other category views, disables
 * the laptop view, and starts a new LaptopLoadTask3 for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukHimaxLaptopListener
    implements android.view.View.OnClickListener
{

    final ProdukHimax himax;

    ProdukHimaxLaptopListener(ProdukHimax produkhimax)
    {
        himax = produkhimax;
    }

    @Override
    public void onClick(View view)
    {
        himax.allView.setEnabled(true);
        himax.antigoresView.setEnabled(true);
        himax.casingView.setEnabled(true);
        himax.chargerView.setEnabled(true);
        himax.coolerView.setEnabled(true);
        himax.earphoneView.setEnabled(true);
        himax.flashdiskView.setEnabled(true);
        himax.headsetView.setEnabled(true);
        himax.komputerView.setEnabled(true);
        // The laptop view is the one view left disabled. It marks the current category and stays
        // unclickable until a different listener enables it.
        himax.laptopView.setEnabled(false);
        himax.microsdView.setEnabled(true);
        himax.modemView.setEnabled(true);
        himax.monitorView.setEnabled(true);
        himax.mousekeyboardView.setEnabled(true);
        himax.mousepadView.setEnabled(true);
        himax.powerbankView.setEnabled(true);
        himax.printerView.setEnabled(true);
        himax.proyektorView.setEnabled(true);
        himax.smartphoneView.setEnabled(true);
        himax.speakerView.setEnabled(true);
        himax.tabletView.setEnabled(true);
        himax.taslaptopView.setEnabled(true);
        himax.tintaView.setEnabled(true);
        // A fresh LaptopLoadTask3 is created on every click, with a single empty string argument.
        new LaptopLoadTask3(himax).execute(new String[] {
            ""
        });
    }
}
