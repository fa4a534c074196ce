/*
 * Handles a click on a filter button of the KategoriCctv screen. It sets the enabled state of all
 * 23 filter buttons, leaving only epsonFilter disabled, then builds a new EpsonProductTask3 on the
 * activity and runs it.
 */
package com.alderex.myapplication;

import android.view.View;

class TabBSelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabBSelectListener(KategoriCctv act) {
        activity = act;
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
        // The only button switched off here; every other Tab listener in these files turns it back
        // on, so after any of their clicks just that listener's own button stays disabled.
        activity.epsonFilter.setEnabled(false);
        activity.nokiaFilter.setEnabled(true);
        activity.panasonicFilter.setEnabled(true);
        activity.sandiskFilter.setEnabled(true);
        activity.sharpFilter.setEnabled(true);
        activity.toshibaFilter.setEnabled(true);
        activity.dellFilter.setEnabled(true);
        activity.hpFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);


        // Load the products for this filter
        EpsonProductTask3 task = new EpsonProductTask3(activity);
        // A fresh task is created on each click because an AsyncTask instance can be executed only
        // once, and execute is called here on the UI thread as the framework requires.
        task.execute("");
    }
}
