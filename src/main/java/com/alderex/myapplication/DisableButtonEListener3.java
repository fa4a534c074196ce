/*
 * Handles a click on the ProdukAsus screen by disabling only printerText among the activity's 24
 * category labels, then starting AsusPrinterLoadTask2 with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonEListener3 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonEListener3(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Writing all 24 labels rather than only the changed ones means the label disabled by any
        // earlier click is switched back on, whichever it was.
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
        activity.microsdText.setEnabled(true);
        activity.modemText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.mousekeyboardText.setEnabled(true);
        activity.mousepadText.setEnabled(true);
        activity.powerbankText.setEnabled(true);
        // printerText is the one label disabled by this listener.
        activity.printerText.setEnabled(false);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.smartwatchText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // Started only after the label states are set; a new task object is created per click and
        // given one empty string.
        new AsusPrinterLoadTask2(activity).execute(new String[]{""});
    }
}
