/*
 * Reacts to a click in ProdukSharp by enabling every category label except microsdText, which it
 * disables, and then starting a new SharpMicrosdLoader on the same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class EighthTabClickListener implements View.OnClickListener{
    final ProdukSharp activity;
    EighthTabClickListener(final ProdukSharp activity){
        this.activity=activity;
    }
    public void onClick(View v)
    {
        // All 24 labels are set on every click, so the result never depends on which label was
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
        activity.laptopText.setEnabled(true);
        // Only this label is disabled. A disabled view takes no clicks, so this choice cannot be
        // clicked again until another label re-enables it.
        activity.microsdText.setEnabled(false);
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
        // A new task is built on each click because an AsyncTask instance can be executed only
        // once.
        new SharpMicrosdLoader(activity).execute(new String[]{""});
    }
}
