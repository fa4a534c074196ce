/*
 * Click handler for one ProdukEpson filter. It disables chargerView, enables the other 22 category
 * views, and then starts a new ChargerProductLoader for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EpsonFilterTenListener implements View.OnClickListener {

    final ProdukEpson activity;

    EpsonFilterTenListener(ProdukEpson activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A disabled view receives no clicks, so the charger filter cannot be restarted until
        // another filter enables it.
        activity.allView.setEnabled(true);
        activity.antigoresView.setEnabled(true);
        activity.casingView.setEnabled(true);
        activity.chargerView.setEnabled(false);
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
        // Built anew on each click, since an AsyncTask instance can be executed only once.
        ChargerProductLoader chargerProductLoader = new ChargerProductLoader(activity);
        chargerProductLoader.execute("");
    }
}
