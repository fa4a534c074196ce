/*
 * Handles a click on a filter button of the KategoriCctv screen. It enables every filter button
 * except panasonicFilter, which it disables, and then starts a new CctvPanasonicLoader built on
 * the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class TabDSelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabDSelectListener(KategoriCctv act) {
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
        // Only this button is disabled; each other Tab listener in these files re-enables it, so
        // after any of their clicks only that listener's own button stays off.
        activity.panasonicFilter.setEnabled(false);
        activity.sandiskFilter.setEnabled(true);
        activity.sharpFilter.setEnabled(true);
        activity.toshibaFilter.setEnabled(true);
        activity.dellFilter.setEnabled(true);
        activity.hpFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);

        // Load the products for this filter
        CctvPanasonicLoader task = new CctvPanasonicLoader(activity);
        // A new loader is made per click since an AsyncTask instance cannot be executed twice; the
        // empty string is the single parameter passed to execute.
        task.execute("");
    }
}
