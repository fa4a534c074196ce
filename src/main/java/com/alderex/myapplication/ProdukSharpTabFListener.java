/*
 * Handles a category tab click on ProdukSharp by enabling 23 of its 24 labels and disabling
 * proyektorText, marking this tab and making it ignore further clicks. It then starts a new
 * ProdukSharpFilterFTask to refill the list for this tab.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukSharpTabFListener implements View.OnClickListener {
    final ProdukSharp activity;

    ProdukSharpTabFListener(ProdukSharp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Writing every label on each click means no state carries over from the previous tab; a
        // label added to the activity needs its own line here too.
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
        activity.mousekeyboardText.setEnabled(true);
        activity.mousepadText.setEnabled(true);
        activity.powerbankText.setEnabled(true);
        activity.printerText.setEnabled(true);
        activity.proyektorText.setEnabled(false);
        activity.smartphoneText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // A new task per click, since an AsyncTask can execute only once; the array form is the
        // same varargs call as execute("").
        new ProdukSharpFilterFTask(activity).execute(new String[]{""});
    }
}
