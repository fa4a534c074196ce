/*
 * A tap disables the all-brand view, re-enables the four single-brand views and starts a battery
 * product load.
 */
package com.alderex.myapplication;

import android.view.View;

class BatteryCategoryClickListener3 implements View.OnClickListener {
    final KategoriBaterai activity;

    BatteryCategoryClickListener3(KategoriBaterai activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allBrandView.setEnabled(false);
        activity.samsungBrandView.setEnabled(true);
        activity.nokiaBrandView.setEnabled(true);
        activity.sonyBrandView.setEnabled(true);
        activity.lgBrandView.setEnabled(true);
        // An AsyncTask runs only once, so each tap builds a new task.
        new BatteryProductLoadTask(activity).execute("");
    }
}
