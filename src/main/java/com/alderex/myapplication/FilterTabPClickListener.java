/*
 * Click handler for the tab tied to antigoresText on ProdukDell: it enables all 23 category labels
 * except antigoresText, which is disabled as the selected filter, then runs a
 * LoadAntigoresProdukTask that reloads the list with that category.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterTabPClickListener implements View.OnClickListener {

    final ProdukDell activity;

    FilterTabPClickListener(ProdukDell produkDell) {
        activity = produkDell;
    }

    @Override
    public void onClick(View v) {
        // Each label is written on every click, so only the tab just chosen ends up disabled no
        // matter what was selected before.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(false);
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
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);

        // Created anew per click because AsyncTask forbids executing one instance twice.
        LoadAntigoresProdukTask loader = new LoadAntigoresProdukTask(activity);
        loader.execute(new String[]{""});
    }
}
