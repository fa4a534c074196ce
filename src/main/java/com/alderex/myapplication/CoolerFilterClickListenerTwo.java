/*
 * Switches the KategoriCooler screen to the acerFilter selection. It enables every brand filter
 * control except acerFilter, which is left as the only disabled one, and then starts an
 * AcerProductLoader2 that reloads the shared product list.
 */
package com.alderex.myapplication;

import android.view.View;

class CoolerFilterClickListenerTwo implements View.OnClickListener {
    final KategoriCooler cooler;

    CoolerFilterClickListenerTwo(KategoriCooler cooler) {
        this.cooler = cooler;
    }

    @Override
    public void onClick(View v) {
        // Re-enabling the other controls undoes whichever one an earlier click had disabled.
        cooler.allFilter.setEnabled(true);
        cooler.asusFilter.setEnabled(true);
        cooler.oppoFilter.setEnabled(true);
        cooler.acerFilter.setEnabled(false);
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
        // A new task is needed per click since an AsyncTask runs only once. The String[] form is
        // what lets its doInBackground cast succeed, and the empty string itself is never read.
        new AcerProductLoader2(cooler).execute(new String[]{
                ""});
    }
}
