/*
 * Responds to a tap by disabling allFilter and enabling all 24 brand filter views on the
 * KategoriCharger screen, then starting a ChargerLoadTask5 for it. Unlike the per-brand listeners,
 * every brand filter ends up enabled here and only the all-products view is greyed out.
 */
package com.alderex.myapplication;

import android.view.View;

//Semua
class FilterOClickListener4 implements View.OnClickListener {

    /**
     * The screen whose filter views are updated and which is passed to the loader.
     */
    final KategoriCharger activity;


    FilterOClickListener4(KategoriCharger activity)
    {
        this.activity =activity;
    }


    public void onClick(View v) {

        // Disabling allFilter marks it as the active choice and stops repeat taps until a brand
        // filter re-enables it.
        activity.allFilter.setEnabled(false);
        activity.asusFilter.setEnabled(true);
        activity.oppoFilter.setEnabled(true);
        activity.acerFilter.setEnabled(true);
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

        // A new loader is built per tap after all the filter states are written.
        new ChargerLoadTask5(activity).execute(new String[]{""});

    }
}
