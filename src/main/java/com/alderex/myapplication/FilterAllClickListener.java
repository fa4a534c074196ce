package com.alderex.myapplication;

import android.view.View;

/**
 * Click handler for the "all" filter in ProdukApple. It clears any category choice and reloads
 * every enabled APPLE product.
 */
class FilterAllClickListener implements View.OnClickListener {
    final ProdukApple activity;

    FilterAllClickListener(ProdukApple artivity) {
        this.activity = artivity;
    }

    @Override
    public void onClick(View v) {

        // The "all" view is disabled while it is active, so it can't be tapped again. Every
        // category filter is enabled again.
        activity.allView.setEnabled(false);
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
        activity.tabletView.setEnabled(true);
        activity.laptopBagView.setEnabled(true);
        activity.inkView.setEnabled(true);

        // A new task is created on each click because an AsyncTask instance can only be executed
        // once.
        new AppleProductsLoadTask2(activity).execute("");
    }
}
