/*
 * Handles a click on a filter button of the KategoriCctv screen. It enables 22 of the 23 filter
 * buttons and leaves nokiaFilter disabled, then builds a new LoadNokiaProductsTask5 on the
 * activity and runs it.
 */
package com.alderex.myapplication;

import android.view.View;

class TabCSelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabCSelectListener(KategoriCctv act) {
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
        // The one button left off; the other Tab listeners in these files set it back to enabled
        // when one of them is clicked, so only one button is disabled at a time among them.
        activity.nokiaFilter.setEnabled(false);
        activity.panasonicFilter.setEnabled(true);
        activity.sandiskFilter.setEnabled(true);
        activity.sharpFilter.setEnabled(true);
        activity.toshibaFilter.setEnabled(true);
        activity.dellFilter.setEnabled(true);
        activity.hpFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);


        // Load the products for this filter
        LoadNokiaProductsTask5 task = new LoadNokiaProductsTask5(activity);
        // An AsyncTask can run only once, so each click builds its own task instead of reusing
        // one; execute must be called on the UI thread, which onClick runs on.
        task.execute("");
    }
}
