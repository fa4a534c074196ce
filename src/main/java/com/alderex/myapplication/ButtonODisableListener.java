/*
 * Handles the filter for all products on KategoriCooler. It disables allFilter, enables each of
 * the 22 brand filters, and then starts AllProductLoader5 for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ButtonODisableListener implements View.OnClickListener {
    /**
     * Screen whose filter fields change here; it also becomes the loader's argument.
     */
    final KategoriCooler cooler;

    ButtonODisableListener(KategoriCooler cooler) {
        this.cooler = cooler;
    }
    @Override
    public void onClick(View view) {
        // Here allFilter is the disabled one, unlike the brand listeners. The 22 brand filters are
        // all set true below, so any brand disabled earlier is cleared.
        cooler.allFilter.setEnabled(false);
        cooler.asusFilter.setEnabled(true);
        cooler.oppoFilter.setEnabled(true);
        cooler.acerFilter.setEnabled(true);
        cooler.huaweiFilter.setEnabled(true);
        cooler.advanFilter.setEnabled(true);
        cooler.lenovoFilter.setEnabled(true);
        cooler.samsungFilter.setEnabled(true);
        cooler.vivoFilter.setEnabled(true);
        cooler.himaxFilter.setEnabled(true);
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
        // A new AllProductLoader5 is created per click and run with one empty string after the
        // filter updates.
        new AllProductLoader5(cooler).execute(new String[]{""});
    }
}
