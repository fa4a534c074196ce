/*
 * Handles a click on a filter button of the KategoriCctv screen. It sets 22 of the 23 filter
 * buttons enabled and toshibaFilter disabled, then constructs a new LoadToshibaProductsTask3 on
 * the activity and executes it.
 */
package com.alderex.myapplication;

import android.view.View;

class TabGSelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabGSelectListener(KategoriCctv act) {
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
        // The only button turned off; each other Tab listener in these files turns it back on, so
        // after any of those clicks just one button stays disabled.
        activity.toshibaFilter.setEnabled(false);
        activity.dellFilter.setEnabled(true);
        activity.hpFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);

        // Load the products for this filter
        LoadToshibaProductsTask3 task = new LoadToshibaProductsTask3(activity);
        // A new task per click is needed since an AsyncTask instance can be executed only once;
        // execute runs here on the UI thread, as the framework expects.
        task.execute("");
    }
}
