/*
 * Switches the Toshiba product screen to the earphone category. Every category text is enabled
 * except earphoneText, which is disabled, and a new ProductEarphoneTask2 is started for the
 * activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ToshibaEarphoneClickListener implements View.OnClickListener {
    final ProdukToshiba activity;

    ToshibaEarphoneClickListener(ProdukToshiba activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All 24 texts are set on each click, so the category disabled by an earlier click becomes
        // tappable again and only the chosen one stays disabled.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.cctvText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.coolerText.setEnabled(true);
        activity.earphoneText.setEnabled(false);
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
        // A fresh task object is made on every click and given a single empty-string argument.
        new ProductEarphoneTask2(activity).execute("");
    }
}
