/*
 * Handles a click on a filter button of the KategoriCctv screen. It enables all filter buttons
 * except sharpFilter, disables that one, and starts a new CctvSharpLoader built on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class TabFSelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabFSelectListener(KategoriCctv act) {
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
        // Left disabled while the other 22 are enabled; any other Tab listener in these files
        // enables it again, so only one button among them is off at a time.
        activity.sharpFilter.setEnabled(false);
        activity.toshibaFilter.setEnabled(true);
        activity.dellFilter.setEnabled(true);
        activity.hpFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);

        // Load the products for this filter
        CctvSharpLoader task = new CctvSharpLoader(activity);
        // The task is created inside onClick because an AsyncTask instance runs at most once, and
        // execute is invoked on the UI thread here.
        task.execute("");
    }
}
