/*
 * Disables laptopView and enables the other 23 category views, then starts a fresh
 * LaptopProductLoader for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

/**
 * The activity is the only state, used for its views and handed to the loader.
 */
class AppleButtonSixListener implements View.OnClickListener {
    final ProdukApple activity;

    AppleButtonSixListener(ProdukApple activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.allView.setEnabled(true);
        this.activity.screenProtectorView.setEnabled(true);
        this.activity.casingView.setEnabled(true);
        this.activity.chargerView.setEnabled(true);
        this.activity.coolerView.setEnabled(true);
        this.activity.earphoneView.setEnabled(true);
        this.activity.flashdiskView.setEnabled(true);
        this.activity.headsetView.setEnabled(true);
        this.activity.computerView.setEnabled(true);
        // laptopView is the one view left disabled. Enabling all the rest restores any view an
        // earlier click had switched off, and the disabled view gets no clicks.
        this.activity.laptopView.setEnabled(false);
        this.activity.microSdView.setEnabled(true);
        this.activity.modemView.setEnabled(true);
        this.activity.monitorView.setEnabled(true);
        this.activity.mouseKeyboardView.setEnabled(true);
        this.activity.mousepadView.setEnabled(true);
        this.activity.powerbankView.setEnabled(true);
        this.activity.printerView.setEnabled(true);
        this.activity.projectorView.setEnabled(true);
        this.activity.smartphoneView.setEnabled(true);
        this.activity.smartwatchView.setEnabled(true);
        this.activity.speakerView.setEnabled(true);
        this.activity.tabletView.setEnabled(true);
        this.activity.laptopBagView.setEnabled(true);
        this.activity.inkView.setEnabled(true);
        // A new loader is needed per click since an AsyncTask runs only once. Its argument is a
        // single-element array holding an empty string.
        new LaptopProductLoader(this.activity).execute(new String[]{""});
    }
}
