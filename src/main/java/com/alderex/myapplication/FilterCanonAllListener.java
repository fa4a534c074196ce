/*
 * Switches the product screen back to the unfiltered view, in which every enabled CANON product is
 * listed whatever its category, by marking the all label and running LoadCanonProductsTask.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterCanonAllListener implements View.OnClickListener {
    final ProdukCanon activity;

    FilterCanonAllListener(ProdukCanon activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the all label is disabled and all 22 category labels are enabled again, so the
        // disabled label always shows which filter is current.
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
        // Each click starts a fresh task, since an AsyncTask runs once. The empty string passed in
        // is ignored by the loading code.
        new LoadCanonProductsTask(activity).execute(new String[]{""});
    }
}
