/*
 * Enables four of the activity's brand views, disables the LG one, and starts a fresh
 * BateraiLoadTask to reload the battery list.
 */
package com.alderex.myapplication;

import android.view.View;

class BatteryCategoryClickListener2 implements View.OnClickListener
{
    final KategoriBaterai activity;

    BatteryCategoryClickListener2(KategoriBaterai activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.allBrandView.setEnabled(true);
        activity.samsungBrandView.setEnabled(true);
        activity.nokiaBrandView.setEnabled(true);
        activity.sonyBrandView.setEnabled(true);
        activity.lgBrandView.setEnabled(false);

        // A new task is made on every click because an AsyncTask instance can be executed only
        // once.
        new BateraiLoadTask(activity).execute(new String[]{""});
    }
}
