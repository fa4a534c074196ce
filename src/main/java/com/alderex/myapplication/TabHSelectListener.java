/*
 * Handles a click on a filter button of the KategoriCctv screen. It enables every filter button
 * except dellFilter, which is disabled, and then runs a newly built DellProductTask2 on the
 * activity.
 */
package com.alderex.myapplication;

import android.view.View;

class TabHSelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabHSelectListener(KategoriCctv act) {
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
        // The one disabled button; the other Tab listeners in these files set it enabled again, so
        // among them only the most recently clicked listener's button stays off.
        activity.dellFilter.setEnabled(false);
        activity.hpFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);

        // Load the products for this filter
        DellProductTask2 task = new DellProductTask2(activity);
        // Built fresh on each click because an AsyncTask can be executed only once; the call
        // happens on the UI thread inside onClick.
        task.execute("");
    }
}
