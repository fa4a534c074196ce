/*
 * Click handler for the antigores filter on ProdukHuawei. It updates the category labels and then
 * starts a new AntigoresProductsTask, which shows the progress bar and fills the product list from
 * the database when it finishes.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterAntigoresClickListener implements View.OnClickListener {

    final ProdukHuawei activity;

    FilterAntigoresClickListener(ProdukHuawei activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // After this click only antigoresText is disabled; all other labels are enabled.
        activity.allText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.tongsisText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.powerbankText.setEnabled(true);
        activity.earphoneText.setEnabled(true);
        activity.microsdText.setEnabled(true);
        activity.mousepadText.setEnabled(true);
        activity.flashdiskText.setEnabled(true);
        activity.coolerText.setEnabled(true);
        activity.headsetText.setEnabled(true);
        activity.laptopText.setEnabled(true);
        activity.antigoresText.setEnabled(false);
        activity.taslaptopText.setEnabled(true);
        activity.mousekeyboardText.setEnabled(true);
        activity.komputerText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.modemText.setEnabled(true);
        activity.printerText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // A new task is created for each click because an AsyncTask instance can execute only
        // once. The one empty string becomes the params passed to loadProducts.
        new AntigoresProductsTask(activity).execute(new String[]{""});
    }
}
