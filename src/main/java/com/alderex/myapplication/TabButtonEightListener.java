/*
 * On a click, disables tabletText and enables the other eleven category labels of the ProdukLg
 * activity, then starts a LoadTabletProductsTask. Since all twelve labels are set, exactly one is
 * disabled afterwards, whatever state they were in before.
 */
package com.alderex.myapplication;

import android.view.View;

class TabButtonEightListener implements View.OnClickListener {
    final ProdukLg activity;

    TabButtonEightListener(ProdukLg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.bateraiText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.cctvText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.smartwatchText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(false);
        // A new task is created on each click because an AsyncTask instance can execute only once.
        new LoadTabletProductsTask(activity).execute("");
    }
}
