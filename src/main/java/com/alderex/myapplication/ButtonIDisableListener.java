/*
 * Handles the HP filter click on KategoriCooler. It switches 22 of the 23 filter views on and
 * hpFilter off, then starts a new ProductLoaderHp tied to that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ButtonIDisableListener implements View.OnClickListener {
    /**
     * Screen whose filter views are rewritten and which the loader receives.
     */
    final KategoriCooler cooler;

    ButtonIDisableListener(KategoriCooler cooler) {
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
        // HP is the sole disabled filter; the true calls for all others reset whatever filter a
        // former click had disabled.
        cooler.hpFilter.setEnabled(false);
        cooler.smartfrenFilter.setEnabled(true);
        cooler.sonyFilter.setEnabled(true);
        // Runs only after the filter states are set. Each click creates its own ProductLoaderHp
        // and passes one empty string.
        new ProductLoaderHp(cooler).execute(new String[]{""});
    }
}
