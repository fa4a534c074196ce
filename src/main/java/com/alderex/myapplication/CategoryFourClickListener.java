/*
 * Switches the product screen to the headset category. Every category label on the ProdukHuawei
 * activity is enabled except the headset label, which is disabled. A HeadsetLoadTask4 is then
 * started for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryFourClickListener implements View.OnClickListener {
    final ProdukHuawei activity;

    CategoryFourClickListener(ProdukHuawei activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Enabling the other labels first undoes whichever label an earlier category tap disabled.
        // A disabled view ignores clicks, so the category now showing cannot be tapped again until
        // another one is chosen.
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
        activity.tongsisText.setEnabled(true);
        // A fresh task is built on each click because an AsyncTask instance can be executed only
        // once. Its argument is a single empty string.
        new HeadsetLoadTask4(activity).execute(new String[]{""});
    }
}
