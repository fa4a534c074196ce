/*
 * A click sets all sixteen brand buttons of KategoriCasing first and only then starts the load, so
 * advanFilter is already the only disabled one when loading begins.
 */
package com.alderex.myapplication;

import android.view.View;

/**
 * Re-enables the brand filters of KategoriCasing and reloads its products with a new
 * AdvanProductLoader4.
 */
class ResetCategoryClickListener implements View.OnClickListener{

    final KategoriCasing activity;

    ResetCategoryClickListener(KategoriCasing activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allFilter.setEnabled(true);
        activity.asusFilter.setEnabled(true);
        activity.oppoFilter.setEnabled(true);
        activity.acerFilter.setEnabled(true);
        activity.huaweiFilter.setEnabled(true);
        // advanFilter is the single button left disabled, matching the AdvanProductLoader4 started
        // below.
        activity.advanFilter.setEnabled(false);
        activity.lenovoFilter.setEnabled(true);
        activity.samsungFilter.setEnabled(true);
        activity.vivoFilter.setEnabled(true);
        activity.himaxFilter.setEnabled(true);
        activity.appleFilter.setEnabled(true);
        activity.nokiaFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        activity.evercossFilter.setEnabled(true);
        activity.sonyFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);
        // A new loader is built for each click because an AsyncTask instance can be executed only
        // once.
        AdvanProductLoader4 task = new AdvanProductLoader4(activity);
        task.execute("");
    }
}
