/*
 * Click handler for the cooler screen that enables the listed brand filter views except
 * advanFilter, which it disables, and then starts an AdvanProductLoader5 for the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class CoolerPresetTwoListener implements View.OnClickListener {
    private final KategoriCooler cooler;

    CoolerPresetTwoListener(KategoriCooler cooler) {
        this.cooler = cooler;
    }

    @Override
    public void onClick(View v) {
        // Each filter is set explicitly, so a filter that another preset disabled becomes
        // clickable again and advanFilter ends up the only disabled one.
        this.cooler.allFilter.setEnabled(true);
        this.cooler.asusFilter.setEnabled(true);
        this.cooler.oppoFilter.setEnabled(true);
        this.cooler.acerFilter.setEnabled(true);
        this.cooler.huaweiFilter.setEnabled(true);
        this.cooler.advanFilter.setEnabled(false);
        this.cooler.lenovoFilter.setEnabled(true);
        this.cooler.samsungFilter.setEnabled(true);
        this.cooler.vivoFilter.setEnabled(true);
        this.cooler.himaxFilter.setEnabled(true);
        this.cooler.appleFilter.setEnabled(true);
        this.cooler.brotherFilter.setEnabled(true);
        this.cooler.canonFilter.setEnabled(true);
        this.cooler.epsonFilter.setEnabled(true);
        this.cooler.nokiaFilter.setEnabled(true);
        this.cooler.panasonicFilter.setEnabled(true);
        this.cooler.sandiskFilter.setEnabled(true);
        this.cooler.sharpFilter.setEnabled(true);
        this.cooler.toshibaFilter.setEnabled(true);
        this.cooler.dellFilter.setEnabled(true);
        this.cooler.hpFilter.setEnabled(true);
        this.cooler.smartfrenFilter.setEnabled(true);
        this.cooler.sonyFilter.setEnabled(true);
        // An AsyncTask instance can be executed only once, so each click builds a new loader.
        new AdvanProductLoader5(cooler).execute(new String[]{""});
    }
}
