/*
 * Handles a click on a filter button of the KategoriCctv screen: it disables acerFilter, enables
 * the other 22, then runs a new LoadProductsTask6, which shows the progress bar, queries enabled
 * ACER products of the CCTV category in the background, and puts them in the list when done.
 */
package com.alderex.myapplication;

import android.view.View;

class TabRSelectListener implements View.OnClickListener {
    final KategoriCctv activity;
    TabRSelectListener(KategoriCctv act) {
        activity = act;
    }

    public void onClick(View v) {
        activity.allFilter.setEnabled(true);
        activity.asusFilter.setEnabled(true);
        activity.oppoFilter.setEnabled(true);
        // The single disabled button; the other Tab listeners in these files enable it again, so
        // after any of their clicks only that listener's button is off.
        activity.acerFilter.setEnabled(false);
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
        LoadProductsTask6 task = new LoadProductsTask6(activity);
        // LoadProductsTask6 builds its adapter and reads the "Email" extra in its constructor, and
        // it can be executed only once, so a new instance is made per click on the UI thread.
        task.execute("");
    }
}
