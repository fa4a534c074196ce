/*
 * Responds to a tap by disabling epsonFilter and enabling the other 24 filter views on the
 * KategoriCharger screen, then starting an EpsonProductLoader8 for that screen. The button states
 * are set before the loader starts, so only the chosen filter is greyed out while its results
 * load.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterBClickListener implements View.OnClickListener {

    /**
     * The screen whose filter views are toggled and which is handed to the loader.
     */
    final KategoriCharger activity;


    FilterBClickListener(KategoriCharger activity)
    {
        this.activity =activity;
    }


    public void onClick(View v) {

        activity.allFilter.setEnabled(true);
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
        // A disabled View delivers no clicks, so this filter can't be tapped again until another
        // filter's listener re-enables it.
        activity.epsonFilter.setEnabled(false);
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


        // A new loader object is built on every tap rather than kept in a field.
        new EpsonProductLoader8(activity).execute(new String[]{""});
    }
}
