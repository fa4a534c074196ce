/*
 * Connects the charger label on ProdukHuawei to a reload. A click rewrites the enabled state of
 * all 24 category labels in one pass, then runs ChargerLoadTask3 with a single empty string as its
 * parameter.
 */
package com.alderex.myapplication;

import android.view.View;

/**
 * Click handler that disables chargerText, enables every other label and starts ChargerLoadTask3.
 */
class FilterOtherClickListener implements View.OnClickListener {

    final ProdukHuawei activity;

    FilterOtherClickListener(ProdukHuawei activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every label is written explicitly, not just the one that was active before, so the
        // result does not depend on which filter was chosen earlier.
        activity.allText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.tongsisText.setEnabled(true);
        activity.chargerText.setEnabled(false);
        activity.powerbankText.setEnabled(true);
        activity.earphoneText.setEnabled(true);
        activity.microsdText.setEnabled(true);
        activity.mousepadText.setEnabled(true);
        activity.flashdiskText.setEnabled(true);
        activity.coolerText.setEnabled(true);
        activity.headsetText.setEnabled(true);
        activity.laptopText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.mousekeyboardText.setEnabled(true);
        activity.komputerText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.modemText.setEnabled(true);
        activity.printerText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // A new task object is made for each click because an AsyncTask instance can execute only
        // once. A String[] is passed so the task receives string parameters.
        new ChargerLoadTask3(activity).execute(new String[]{""});
    }
}
