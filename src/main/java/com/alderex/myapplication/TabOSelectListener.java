/*
 * Handles a click on a filter button of the KategoriCctv screen. It disables allFilter and enables
 * the other 22 filter buttons, then starts a new LoadAllProductsTask built on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class TabOSelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabOSelectListener(KategoriCctv act) {
        activity = act;
    }

    public void onClick(View v) {
        // Unlike the other Tab listeners in these files, this one disables allFilter; each of them
        // enables it again, so only the button of the latest of their clicks stays off.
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
        activity.lgFilter.setEnabled(true);


        // Load the products for this filter
        LoadAllProductsTask task = new LoadAllProductsTask(activity);
        // A new task is built on each click since an AsyncTask instance can run only once; execute
        // is called on the UI thread inside onClick.
        task.execute("");
    }
}
