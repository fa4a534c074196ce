/*
 * Handles a click on a filter button of the KategoriCctv screen. It turns on 22 of the 23 filter
 * buttons and turns lgFilter off, then constructs a new LoadLgProductsTask2 on the activity and
 * runs it.
 */
package com.alderex.myapplication;

import android.view.View;

class TabKSelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabKSelectListener(KategoriCctv act) {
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
        activity.epsonFilter.setEnabled(true);
        activity.nokiaFilter.setEnabled(true);
        activity.panasonicFilter.setEnabled(true);
        activity.sandiskFilter.setEnabled(true);
        activity.sharpFilter.setEnabled(true);
        activity.toshibaFilter.setEnabled(true);
        activity.dellFilter.setEnabled(true);
        activity.hpFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        // The only button disabled here; any other Tab listener in these files enables it again,
        // so among them just one button is off at a time.
        activity.lgFilter.setEnabled(false);


        // Load the products for this filter
        LoadLgProductsTask2 task = new LoadLgProductsTask2(activity);
        // Each click creates its own task because an AsyncTask instance can be executed only once;
        // execute is invoked from the UI thread.
        task.execute("");
    }
}
