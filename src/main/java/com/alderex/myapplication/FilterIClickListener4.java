/*
 * Responds to a tap by disabling hpFilter and enabling the other 24 filter views on the
 * KategoriCharger screen, then starting a LoadChargerHpTask for it. All 25 states are written each
 * time, so the outcome does not depend on the previous selection.
 */
package com.alderex.myapplication;

import android.view.View;

//Hp
class FilterIClickListener4 implements View.OnClickListener {

    /**
     * The screen that holds the filter views and is passed to the task.
     */
    final KategoriCharger activity;


    FilterIClickListener4(KategoriCharger activity)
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
        // This view alone is switched off, so the active filter cannot be tapped a second time;
        // disabled Views ignore clicks.
        activity.hpFilter.setEnabled(false);
        activity.smartfrenFilter.setEnabled(true);
        activity.evercossFilter.setEnabled(true);
        activity.sonyFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);

        // A new task object is created on every tap and started after the button updates.
        new LoadChargerHpTask(activity).execute(new String[]{""});
    }
}
