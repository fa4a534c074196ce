/*
 * Switches the product screen to the cooler category. Every category label on the ProdukHuawei
 * activity is enabled except the cooler label, which is disabled. A CoolerLoadTask is then started
 * for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryOneClickListener implements View.OnClickListener {
    final ProdukHuawei activity;

    CategoryOneClickListener(ProdukHuawei activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Enabling the other labels first undoes whichever label an earlier category tap disabled.
        // A disabled view ignores clicks, so the cooler label cannot be tapped again until another
        // category is chosen.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.coolerText.setEnabled(false);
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
        activity.tongsisText.setEnabled(true);
        // A new task is made per click because an AsyncTask instance can run only once. It
        // receives one empty string as its argument.
        new CoolerLoadTask(activity).execute(new String[]{""});
    }
}
