/*
 * Responds to a tap by disabling panasonicFilter and enabling the other 24 filter views on the
 * KategoriCharger screen, then starting a PanasonicChargerLoader for it. Enabling every other view
 * first clears whichever filter a previous tap had disabled.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterDClickListener2 implements View.OnClickListener {

    /**
     * The screen whose filter views this listener switches and which the loader receives.
     */
    final KategoriCharger activity;


    FilterDClickListener2(KategoriCharger activity)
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
        // This filter stays unclickable while it is the active one, because a disabled View
        // delivers no clicks.
        activity.panasonicFilter.setEnabled(false);
        activity.sandiskFilter.setEnabled(true);
        activity.sharpFilter.setEnabled(true);
        activity.toshibaFilter.setEnabled(true);
        activity.dellFilter.setEnabled(true);
        activity.hpFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        activity.evercossFilter.setEnabled(true);
        activity.sonyFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);

        // A fresh loader is constructed for every tap, after the button states are settled.
        new PanasonicChargerLoader(activity).execute(new String[]{""});

    }
}
