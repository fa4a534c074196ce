/*
 * Handles the Sandisk filter on KategoriCooler. It writes the enabled state of all 23 filter
 * views, turning off only sandiskFilter, then starts LoadSandiskProductsTask with the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ButtonEDisableListener implements View.OnClickListener {
    /**
     * Owning screen; its filter fields are toggled here and it is passed to the task.
     */
    final KategoriCooler cooler;

    ButtonEDisableListener(KategoriCooler cooler) {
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
        // The only disabled filter after this click. The surrounding true calls clear any filter
        // that a previous click had switched off.
        cooler.sandiskFilter.setEnabled(false);
        cooler.sharpFilter.setEnabled(true);
        cooler.toshibaFilter.setEnabled(true);
        cooler.dellFilter.setEnabled(true);
        cooler.hpFilter.setEnabled(true);
        cooler.smartfrenFilter.setEnabled(true);
        cooler.sonyFilter.setEnabled(true);
        // A new task is created per click and run with one empty string, after all filter states
        // have been set.
        new LoadSandiskProductsTask(cooler).execute("");
    }
}
