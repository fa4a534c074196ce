/*
 * Handles a click on a filter button of the KategoriCctv screen. It turns on 22 of the 23 filter
 * buttons, turns sandiskFilter off, and then runs a new CctvSandiskLoader constructed with the
 * activity.
 */
package com.alderex.myapplication;

import android.view.View;

class TabESelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabESelectListener(KategoriCctv act) {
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
        // The single disabled button; the other Tab listeners in these files enable it again, so
        // among them only the button of the latest click is off.
        activity.sandiskFilter.setEnabled(false);
        activity.sharpFilter.setEnabled(true);
        activity.toshibaFilter.setEnabled(true);
        activity.dellFilter.setEnabled(true);
        activity.hpFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);

        // Load the products for this filter
        CctvSandiskLoader task = new CctvSandiskLoader(activity);
        // Each click needs its own task because an AsyncTask can be executed only once; calling
        // execute from onClick keeps it on the UI thread as required.
        task.execute("");
    }
}
