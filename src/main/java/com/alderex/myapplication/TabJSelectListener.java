/*
 * Handles a click on a filter button of the KategoriCctv screen. It enables all filter buttons but
 * smartfrenFilter, disables that one, and then runs a new LoadSmartfrenProductsTask3 built on the
 * activity.
 */
package com.alderex.myapplication;

import android.view.View;

class TabJSelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabJSelectListener(KategoriCctv act) {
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
        // The single button left disabled; the other Tab listeners in these files re-enable it, so
        // only the button of the latest of their clicks stays off.
        activity.smartfrenFilter.setEnabled(false);
        activity.lgFilter.setEnabled(true);


        // Load the products for this filter
        LoadSmartfrenProductsTask3 task = new LoadSmartfrenProductsTask3(activity);
        // A fresh task per click, since an AsyncTask cannot be executed a second time; onClick
        // runs on the UI thread, where execute must be called.
        task.execute("");
    }
}
