/*
 * Click handler for the tab tied to tabletText on ProdukDell: it resets the enabled state of all
 * 23 category labels, leaves only tabletText disabled to mark it as the current filter, then
 * starts a TabletLoadTask for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterTabIClickListener implements View.OnClickListener {

    final ProdukDell activity;

    FilterTabIClickListener (ProdukDell produkDell) {
        activity = produkDell;
    }

    @Override
    public void onClick(View v) {
        // Re-enabling every other label makes the previously chosen tab clickable again, since a
        // disabled view does not deliver clicks.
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
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(false);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);

        // A new task is created on each click because an AsyncTask instance can be executed only
        // once.
        TabletLoadTask loader = new TabletLoadTask(activity);
        loader.execute(new String[]{""});
    }
}
