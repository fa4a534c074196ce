/*
 * Handles the reset control on KategoriAntigores. It enables each brand view listed here except
 * oppoBrandView, which it disables. It then starts a new AntigoresOppoTask for the activity with a
 * single empty-string argument.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriResetClickListener implements View.OnClickListener {
    final KategoriAntigores activity;

    KategoriResetClickListener(KategoriAntigores activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allBrandView.setEnabled(true);
        activity.asusBrandView.setEnabled(true);
        // This is the only brand view set to false, unlike every other view in this method.
        activity.oppoBrandView.setEnabled(false);
        activity.acerBrandView.setEnabled(true);
        activity.huaweiBrandView.setEnabled(true);
        activity.advanBrandView.setEnabled(true);
        activity.lenovoBrandView.setEnabled(true);
        activity.samsungBrandView.setEnabled(true);
        activity.vivoBrandView.setEnabled(true);
        activity.himaxBrandView.setEnabled(true);
        activity.appleBrandView.setEnabled(true);
        activity.nokiaBrandView.setEnabled(true);
        activity.smartfrenBrandView.setEnabled(true);
        activity.evercossBrandView.setEnabled(true);
        activity.sonyBrandView.setEnabled(true);
        activity.lgBrandView.setEnabled(true);
        // A fresh task is created on each click because an AsyncTask instance can be executed only
        // once.
        new AntigoresOppoTask(activity).execute(new String[]{""});
    }
}
