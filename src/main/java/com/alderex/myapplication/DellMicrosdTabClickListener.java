/*
 * Click handler for the microsd entry on a ProdukDell screen. It sets the enabled state of all 23
 * category labels the activity holds, then starts MicrosdProductLoader2 for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DellMicrosdTabClickListener implements View.OnClickListener {
    final ProdukDell activity;

    DellMicrosdTabClickListener(ProdukDell activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.coolerText.setEnabled(true);
        activity.earphoneText.setEnabled(true);
        activity.flashdiskText.setEnabled(true);
        activity.headsetText.setEnabled(true);
        activity.komputerText.setEnabled(true);
        activity.laptopText.setEnabled(true);
        // Only the microsd label ends up disabled. Every other label is set back to enabled,
        // including whichever one an earlier click had disabled.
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

        // The labels change first. The array form passes the same single empty string that
        // execute("") would pass through varargs.
        new MicrosdProductLoader2(activity).execute(new String[]{""});
    }
}
