/*
 * Handles a tap on the tablet filter in ProdukApple. It disables tabletView, re-enables the
 * remaining 23 filter views and starts a new AppleTabletTask on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterTabletClickListener implements View.OnClickListener {
    final ProdukApple activity;

    FilterTabletClickListener(ProdukApple activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The full set of 24 views is reset, leaving exactly one disabled whatever was active
        // earlier. The disabled tabletView ignores clicks until another filter re-enables it.
        activity.allView.setEnabled(true);
        activity.screenProtectorView.setEnabled(true);
        activity.casingView.setEnabled(true);
        activity.chargerView.setEnabled(true);
        activity.coolerView.setEnabled(true);
        activity.earphoneView.setEnabled(true);
        activity.flashdiskView.setEnabled(true);
        activity.headsetView.setEnabled(true);
        activity.computerView.setEnabled(true);
        activity.laptopView.setEnabled(true);
        activity.microSdView.setEnabled(true);
        activity.modemView.setEnabled(true);
        activity.monitorView.setEnabled(true);
        activity.mouseKeyboardView.setEnabled(true);
        activity.mousepadView.setEnabled(true);
        activity.powerbankView.setEnabled(true);
        activity.printerView.setEnabled(true);
        activity.projectorView.setEnabled(true);
        activity.smartphoneView.setEnabled(true);
        activity.smartwatchView.setEnabled(true);
        activity.speakerView.setEnabled(true);
        activity.tabletView.setEnabled(false);
        activity.laptopBagView.setEnabled(true);
        activity.inkView.setEnabled(true);

        // Each tap builds its own task, since an AsyncTask instance cannot run twice.
        new AppleTabletTask(activity).execute(new String[]{""});
    }
}
