/*
 * Handles a tap in the battery category screen: it disables samsungBrandView, enables the other
 * four brand views, then starts a LoadBatteryProductsTask for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class BatteryCategoryClickListener4 implements View.OnClickListener {
    final KategoriBaterai activity;

    BatteryCategoryClickListener4(KategoriBaterai activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allBrandView.setEnabled(true);
        activity.samsungBrandView.setEnabled(false);
        activity.nokiaBrandView.setEnabled(true);
        activity.sonyBrandView.setEnabled(true);
        activity.lgBrandView.setEnabled(true);
        // A new task is built on each click, since an AsyncTask instance can be executed only
        // once.
        LoadBatteryProductsTask loadTask = new LoadBatteryProductsTask(activity);
        loadTask.execute("");
    }

}
