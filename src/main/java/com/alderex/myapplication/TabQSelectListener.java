/*
 * Handles a click on a filter button of the KategoriCctv screen. It enables 22 of the 23 filter
 * buttons, disables oppoFilter, and then creates and executes a new CctvOppoLoader on the
 * activity.
 */
package com.alderex.myapplication;

import android.view.View;

class TabQSelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabQSelectListener(KategoriCctv act) {
        activity = act;
    }

    public void onClick(View v) {
        activity.allFilter.setEnabled(true);
        activity.asusFilter.setEnabled(true);
        // Only this button is turned off; each other Tab listener in these files turns it back on,
        // so one button at a time stays disabled among them.
        activity.oppoFilter.setEnabled(false);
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
        activity.lgFilter.setEnabled(true);


        // Load the products for this filter
        CctvOppoLoader task = new CctvOppoLoader(activity);
        // Made anew on each click because an AsyncTask can be executed just once; the call to
        // execute happens on the UI thread.
        task.execute("");
    }
}
