/*
 * Responds to a tap by disabling evercossFilter and enabling the other 24 filter views on the
 * KategoriCharger screen, then starting an EvercossProductLoader2 for it. Each view's state is set
 * explicitly, so a filter disabled earlier is always restored here.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterKClickListener4 implements View.OnClickListener {

    /**
     * The screen owning the filter views, also handed to the loader.
     */
    final KategoriCharger activity;


    FilterKClickListener4(KategoriCharger activity)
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
        activity.epsonFilter.setEnabled(true);
        activity.nokiaFilter.setEnabled(true);
        activity.panasonicFilter.setEnabled(true);
        activity.sandiskFilter.setEnabled(true);
        activity.sharpFilter.setEnabled(true);
        activity.toshibaFilter.setEnabled(true);
        activity.dellFilter.setEnabled(true);
        activity.hpFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        // The only view disabled, which stops repeat taps on the active filter until another
        // filter enables it again.
        activity.evercossFilter.setEnabled(false);
        activity.sonyFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);

        // A new loader instance is created on each tap once the buttons are updated.
        new EvercossProductLoader2(activity).execute(new String[]{""});

    }
}
