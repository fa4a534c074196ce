/*
 * Responds to a tap by disabling acerFilter and enabling the other 24 filter views on the
 * KategoriCharger screen, then starting a ProductLoadTask7 that fills the screen's product list.
 * The button states are set before the task's onPreExecute shows the progress bar.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterRClickListener4 implements View.OnClickListener {

    /**
     * The screen whose filter views are switched and which the task reads and fills.
     */
    final KategoriCharger activity;


    FilterRClickListener4(KategoriCharger activity)
    {
        this.activity =activity;
    }


    public void onClick(View v) {

        activity.allFilter.setEnabled(true);
        activity.asusFilter.setEnabled(true);
        activity.oppoFilter.setEnabled(true);
        // Marks this filter as active; a disabled View delivers no clicks until another filter
        // re-enables it.
        activity.acerFilter.setEnabled(false);
        activity.huaweiFilter.setEnabled(true);
        activity.advanFilter.setEnabled(true);
        activity.lenovoFilter.setEnabled(true);
        activity.samsungFilter.setEnabled(true);
        activity.vivoFilter.setEnabled(true);
        activity.himaxFilter.setEnabled(true);
        activity.appleFilter.setEnabled(true);
        activity.brotherFilter.setEnabled(true);
        activity.canonFilter.setEnabled(true);
        activity.epsonFilter.setEnabled(true);
        activity.nokiaFilter.setEnabled(true);
        activity.panasonicFilter.setEnabled(true);
        activity.sandiskFilter.setEnabled(true);
        activity.sharpFilter.setEnabled(true);
        activity.toshibaFilter.setEnabled(true);
        activity.dellFilter.setEnabled(true);
        activity.hpFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        activity.evercossFilter.setEnabled(true);
        activity.sonyFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);

        // A new ProductLoadTask7 is needed on every tap because an AsyncTask instance can be
        // executed only once; a second execute on the same object would throw
        // IllegalStateException.
        new ProductLoadTask7(activity).execute(new String[]{""});
    }
}
