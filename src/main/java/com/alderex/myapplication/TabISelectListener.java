/*
 * Handles a click on a filter button of the KategoriCctv screen. It enables 22 filter buttons and
 * disables hpFilter, then creates a new HpProductTask2 with the activity and executes it with an
 * empty string.
 */
package com.alderex.myapplication;

import android.view.View;

class TabISelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabISelectListener(KategoriCctv act) {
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
        // Only this button is switched off; every other Tab listener in these files enables it
        // again, so one button at most among them is disabled after a click.
        activity.hpFilter.setEnabled(false);
        activity.smartfrenFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);

        // Load the products for this filter
        HpProductTask2 task = new HpProductTask2(activity);
        // An AsyncTask instance can be executed only once, so a new one is made here on each
        // click; execute is called on the UI thread.
        task.execute("");
    }
}
