/*
 * On click, makes headsetText the one disabled text among the ProdukLenovo screen's 23 category
 * texts, then starts a new LenovoHeadsetLoader for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class LenovoFilterVListener implements View.OnClickListener {
    final ProdukLenovo activity;

    LenovoFilterVListener(ProdukLenovo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every text is written, since any of them may have been disabled by an earlier selection
        // and this listener keeps no record of which.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.coolerText.setEnabled(true);
        activity.earphoneText.setEnabled(true);
        activity.flashdiskText.setEnabled(true);
        activity.headsetText.setEnabled(false);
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
        // An AsyncTask instance runs only once, so a fresh loader is built per click. The array
        // form is equivalent to the varargs form.
        new LenovoHeadsetLoader(activity).execute(new String[]{""});
    }
}
