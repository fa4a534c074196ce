/*
 * Handles the Himax filter on KategoriCooler. It switches 22 filter views on and himaxFilter off,
 * then starts a ProductLoaderHimax for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ButtonXDisableListener implements View.OnClickListener {
    /**
     * Screen that holds the filters and is handed to ProductLoaderHimax.
     */
    final KategoriCooler cooler;

    ButtonXDisableListener(KategoriCooler cooler) {
        this.cooler = cooler;
    }

    @Override
    public void onClick(View view) {
        cooler.allFilter.setEnabled(true);
        cooler.asusFilter.setEnabled(true);
        cooler.oppoFilter.setEnabled(true);
        cooler.acerFilter.setEnabled(true);
        cooler.huaweiFilter.setEnabled(true);
        cooler.advanFilter.setEnabled(true);
        cooler.lenovoFilter.setEnabled(true);
        cooler.samsungFilter.setEnabled(true);
        cooler.vivoFilter.setEnabled(true);
        // Himax is the sole disabled filter. Every other call sets true, which re-enables any
        // filter a prior click had turned off.
        cooler.himaxFilter.setEnabled(false);
        cooler.appleFilter.setEnabled(true);
        cooler.brotherFilter.setEnabled(true);
        cooler.canonFilter.setEnabled(true);
        cooler.epsonFilter.setEnabled(true);
        cooler.nokiaFilter.setEnabled(true);
        cooler.panasonicFilter.setEnabled(true);
        cooler.sandiskFilter.setEnabled(true);
        cooler.sharpFilter.setEnabled(true);
        cooler.toshibaFilter.setEnabled(true);
        cooler.dellFilter.setEnabled(true);
        cooler.hpFilter.setEnabled(true);
        cooler.smartfrenFilter.setEnabled(true);
        cooler.sonyFilter.setEnabled(true);
        // A fresh loader is created on every click and run with one empty-string argument after
        // all filter states are written.
        new ProductLoaderHimax(cooler).execute(new String[]{""});
    }
}
