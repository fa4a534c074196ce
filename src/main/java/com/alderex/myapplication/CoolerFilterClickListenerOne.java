/*
 * Switches the KategoriCooler screen to the oppoFilter selection. It enables every brand filter
 * control except oppoFilter, which is left as the only disabled one, and then starts a
 * LoadOppoProductsTask3 that reloads the shared product list.
 */
package com.alderex.myapplication;

import android.view.View;

class CoolerFilterClickListenerOne implements View.OnClickListener {
    final KategoriCooler cooler;

    CoolerFilterClickListenerOne(KategoriCooler cooler) {
        this.cooler = cooler;
    }

    @Override
    public void onClick(View v) {
        // Re-enabling the other controls undoes whichever one an earlier click had disabled.
        cooler.allFilter.setEnabled(true);
        cooler.asusFilter.setEnabled(true);
        cooler.oppoFilter.setEnabled(false);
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
        // A new task is created on each click because an AsyncTask instance can be executed only
        // once. The String[] is passed as the whole parameter array.
        new LoadOppoProductsTask3(cooler).execute(new String[]{
                ""});
    }
}
