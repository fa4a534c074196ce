/*
 * Reacts to a click by disabling cctvText alone among the category labels and enabling all the
 * others, allText included. It then starts a fresh ProductCctvTask for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ProductResetClickListener implements View.OnClickListener {

    final ProdukToshiba activity;

    ProductResetClickListener(ProdukToshiba activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View hit) {
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        // A disabled view does not deliver clicks, so the CCTV label cannot start another load
        // while the other labels remain tappable.
        activity.cctvText.setEnabled(false);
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
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);

        // A new task is created each time because an AsyncTask instance can be executed only once.
        ProductCctvTask task = new ProductCctvTask(activity);
        task.execute("");
    }
}
