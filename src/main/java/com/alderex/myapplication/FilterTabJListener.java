/*
 * Handles a tap on a category tab in ProdukHimax. Every category view is enabled except
 * taslaptopView, which is disabled to mark it as the current filter. A new ProductNotebookLoader
 * is then run.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterTabJListener implements View.OnClickListener {
    final ProdukHimax activity;

    FilterTabJListener(ProdukHimax activity) {
        this.activity=activity;
    }

    public void onClick(View v) {
        activity.allView.setEnabled(true);
        activity.antigoresView.setEnabled(true);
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
        // A disabled view gets no clicks, so the current tab cannot start the same load again
        // until another tab enables it.
        activity.taslaptopView.setEnabled(false);
        activity.tintaView.setEnabled(true);
        // A new loader is made on each tap because an AsyncTask instance can be executed only
        // once.
        ProductNotebookLoader loader = new ProductNotebookLoader(activity);
        loader.execute("");
    }
}
