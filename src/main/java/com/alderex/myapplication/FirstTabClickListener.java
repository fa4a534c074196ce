/*
 * Reacts to a click in ProdukSharp by enabling every category label except chargerText, which it
 * disables, and then starting a new ChargerProductLoadTask3 on the same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener{
    final ProdukSharp activity;
    FirstTabClickListener(final ProdukSharp activity){
        this.activity=activity;
    }
    public void onClick(View v)
    {
        // The listener sets all 24 labels on each click, so the state left behind by any earlier
        // choice is fully replaced.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.cctvText.setEnabled(true);
        // Only the charger label is disabled. Because a disabled view takes no clicks, it cannot
        // be clicked twice in a row.
        activity.chargerText.setEnabled(false);
        activity.coolerText.setEnabled(true);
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
        // A new task is created on every click because one AsyncTask instance cannot be executed a
        // second time.
        new ChargerProductLoadTask3(activity).execute(new String[]{""});
    }
}
