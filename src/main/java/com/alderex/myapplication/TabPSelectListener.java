/*
 * Handles a click on a filter button of the KategoriCctv screen. It enables every filter button
 * except asusFilter, disables that one, then runs a new CctvAsusLoader constructed with the
 * activity.
 */
package com.alderex.myapplication;

import android.view.View;

class TabPSelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabPSelectListener(KategoriCctv act) {
        activity = act;
    }

    public void onClick(View v) {
        activity.allFilter.setEnabled(true);
        // The one button left off; the other Tab listeners in these files switch it back on, so
        // only one button among them is disabled after any click.
        activity.asusFilter.setEnabled(false);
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
        CctvAsusLoader task = new CctvAsusLoader(activity);
        // An AsyncTask instance may be executed only once, hence a fresh loader per click; execute
        // runs here on the UI thread as required.
        task.execute("");
    }
}
