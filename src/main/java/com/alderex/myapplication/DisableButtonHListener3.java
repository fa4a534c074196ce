/*
 * Handles a click on the ProdukAsus screen by disabling only speakerText among the activity's 24
 * category labels, then starting SpeakerProductLoader with that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonHListener3 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonHListener3(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All 24 labels are set on each click, so whichever label an earlier click left disabled
        // is enabled again and the result depends only on this listener.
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
        activity.printerText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.smartwatchText.setEnabled(true);
        // speakerText is the single label left disabled.
        activity.speakerText.setEnabled(false);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // Labels are updated first; then a new loader is built for this click and given one empty
        // string.
        new SpeakerProductLoader(activity).execute(new String[]{""});
    }
}
