/*
 * Click handler on the ASUS product screen for the monitor category. It sets the enabled state of
 * all 24 category labels, then starts MonitorProductLoader2 on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class AsusNinthTabClickListener implements View.OnClickListener {

    final ProdukAsus activity;

    AsusNinthTabClickListener(ProdukAsus activity){
        this.activity=activity;
    }

    /**
     * Every label is written on each click, so the final state is fixed by this tap alone,
     * regardless of the previous category.
     */
    @Override
    public void onClick(View view) {
        this.activity.allText.setEnabled(true);
        this.activity.antigoresText.setEnabled(true);
        this.activity.casingText.setEnabled(true);
        this.activity.chargerText.setEnabled(true);
        this.activity.coolerText.setEnabled(true);
        this.activity.earphoneText.setEnabled(true);
        this.activity.flashdiskText.setEnabled(true);
        this.activity.headsetText.setEnabled(true);
        this.activity.komputerText.setEnabled(true);
        this.activity.laptopText.setEnabled(true);
        this.activity.microsdText.setEnabled(true);
        this.activity.modemText.setEnabled(true);
        // monitorText is the only label disabled; the other 23 stay enabled.
        this.activity.monitorText.setEnabled(false);
        this.activity.mousekeyboardText.setEnabled(true);
        this.activity.mousepadText.setEnabled(true);
        this.activity.powerbankText.setEnabled(true);
        this.activity.printerText.setEnabled(true);
        this.activity.proyektorText.setEnabled(true);
        this.activity.smartphoneText.setEnabled(true);
        this.activity.smartwatchText.setEnabled(true);
        this.activity.speakerText.setEnabled(true);
        this.activity.tabletText.setEnabled(true);
        this.activity.taslaptopText.setEnabled(true);
        this.activity.tintaText.setEnabled(true);

        // A new loader on every click, because an AsyncTask instance may run only once.
        new MonitorProductLoader2(this.activity).execute(new String[]{""});
    }
}
