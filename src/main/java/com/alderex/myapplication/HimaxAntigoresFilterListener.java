/*
 * Handles a tap on the antigores tab in ProdukHimax. Every category view is enabled except
 * antigoresView, which is disabled to mark it as the current filter. A new
 * HimaxAntigoresProductLoader is then run.
 */
package com.alderex.myapplication;

import android.view.View;

class HimaxAntigoresFilterListener implements View.OnClickListener {
    final ProdukHimax activity;

    HimaxAntigoresFilterListener(ProdukHimax activity) {
        this.activity=activity;
    }

    public void onClick(View v) {
        activity.allView.setEnabled(true);
        // A disabled view gets no clicks, so the current tab cannot start the same load again
        // until another tab enables it.
        activity.antigoresView.setEnabled(false);
        activity.casingView.setEnabled(true);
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
        HimaxAntigoresProductLoader loader = new HimaxAntigoresProductLoader(activity);
        // The loader ignores its argument. A new one is made on each tap because an AsyncTask can
        // run only once.
        loader.execute("");
    }
}
