/*
 * Click handler for one ProdukEpson filter. It disables casingView, enables the other 22 category
 * views, and then starts a new CasingProductLoader for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EpsonFilterNineListener implements View.OnClickListener {

    final ProdukEpson activity;

    EpsonFilterNineListener(ProdukEpson activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every view except casingView is enabled, so only the filter just chosen is blocked from
        // a repeat click.
        activity.allView.setEnabled(true);
        activity.antigoresView.setEnabled(true);
        activity.casingView.setEnabled(false);
        activity.chargerView.setEnabled(true);
        activity.coolerView.setEnabled(true);
        activity.earphoneView.setEnabled(true);
        activity.flashdiskView.setEnabled(true);
        activity.headsetView.setEnabled(true);
        activity.komputerView.setEnabled(true);
        activity.laptopView.setEnabled(true);
        activity.microsdView.setEnabled(true);
        activity.modemView.setEnabled(true);
        activity.monitorView.setEnabled(true);
        activity.mousekeyboardView.setEnabled(true);
        activity.mousepadView.setEnabled(true);
        activity.powerbankView.setEnabled(true);
        activity.printerView.setEnabled(true);
        activity.proyektorView.setEnabled(true);
        activity.smartphoneView.setEnabled(true);
        activity.speakerView.setEnabled(true);
        activity.tabletView.setEnabled(true);
        activity.taslaptopView.setEnabled(true);
        activity.tintaView.setEnabled(true);
        // Built anew on each click, since an AsyncTask instance can run only once.
        CasingProductLoader casingProductLoader = new CasingProductLoader(activity);
        casingProductLoader.execute("");
    }
}
