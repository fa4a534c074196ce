/*
 * Reacts to a click in ProdukSharp by enabling every category label except coolerText, which it
 * disables, and then starting a new ProdukSharpCoolerLoader on the same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener{
    final ProdukSharp activity;
    SecondTabClickListener(final ProdukSharp activity){
        this.activity=activity;
    }
    public void onClick(View v)
    {
        // The listener sets all 24 labels each time, so the earlier disabled label is always
        // re-enabled.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.cctvText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        // The cooler label alone is disabled. Because disabled views ignore clicks, it cannot be
        // clicked again until another choice is made.
        activity.coolerText.setEnabled(false);
        activity.earphoneText.setEnabled(true);
        activity.flashdiskText.setEnabled(true);
        activity.headsetText.setEnabled(true);
        activity.komputerText.setEnabled(true);
        activity.laptopText.setEnabled(true);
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
        // A new task is created per click because an AsyncTask instance can be executed only once.
        new ProdukSharpCoolerLoader(activity).execute(new String[]{""});
    }
}
