/*
 * Click handler for the tab tied to allText on ProdukDell: it disables allText as the active
 * choice, enables the other 22 category labels, and starts a LoadProdukDellTask, which lists
 * products of every category.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterTabOClickListener implements View.OnClickListener {

    final ProdukDell activity;

    FilterTabOClickListener(ProdukDell produkDell) {
        activity = produkDell;
    }

    @Override
    public void onClick(View v) {
        // The chosen tab is the one left disabled, so it cannot be clicked again until another tab
        // re-enables it.
        activity.allText.setEnabled(false);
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
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);

        // A fresh task each time, as an AsyncTask object can only be executed once.
        LoadProdukDellTask loader = new LoadProdukDellTask(activity);
        loader.execute(new String[]{""});
    }
}
