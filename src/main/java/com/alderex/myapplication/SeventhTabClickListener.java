/*
 * Reacts to a click in ProdukSharp by enabling every category label except laptopText, which it
 * disables, and then starting a new SharpLaptopLoader on the same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class SeventhTabClickListener implements View.OnClickListener{
    final ProdukSharp activity;
    SeventhTabClickListener(final ProdukSharp activity){
        this.activity=activity;
    }
    public void onClick(View v)
    {
        // All 24 labels are written on each click, so the state never depends on which label was
        // disabled before.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.cctvText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.coolerText.setEnabled(true);
        activity.earphoneText.setEnabled(true);
        activity.flashdiskText.setEnabled(true);
        activity.headsetText.setEnabled(true);
        activity.komputerText.setEnabled(true);
        // Only the laptop label is disabled. A disabled view takes no clicks, so this label stays
        // inert until another listener re-enables it.
        activity.laptopText.setEnabled(false);
        activity.microsdText.setEnabled(true);
        activity.modemText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.mousekeyboardText.setEnabled(true);
        activity.mousepadText.setEnabled(true);
        activity.powerbankText.setEnabled(true);
        activity.printerText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // A new loader is built on every click because one AsyncTask can be executed only once.
        new SharpLaptopLoader(activity).execute(new String[]{""});
    }
}
