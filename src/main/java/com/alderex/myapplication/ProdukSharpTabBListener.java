/*
 * Handles a category tab click on ProdukSharp by enabling 23 of its 24 labels and disabling
 * mousekeyboardText, which marks this tab and stops it from taking further clicks. It then starts
 * a new ProdukSharpFilterBTask to reload the list.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukSharpTabBListener implements View.OnClickListener {
    final ProdukSharp activity;

    ProdukSharpTabBListener(ProdukSharp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All 24 labels are set explicitly, so the outcome is the same whichever tab was selected
        // before; a label added to the activity must be added here too.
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
        activity.microsdText.setEnabled(true);
        activity.modemText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.mousekeyboardText.setEnabled(false);
        activity.mousepadText.setEnabled(true);
        activity.powerbankText.setEnabled(true);
        activity.printerText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // A new task is built per click because an AsyncTask runs only once; the array holds the
        // same single empty-string argument the other tabs pass.
        new ProdukSharpFilterBTask(activity).execute(new String[]{""});
    }
}
