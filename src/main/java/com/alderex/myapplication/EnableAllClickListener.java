/*
 * On a click, resets the brand filter views of the KategoriAntigores screen, enabling each one
 * except the Nokia view, which is disabled, and then starts a fresh product load for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllClickListener implements View.OnClickListener {
    final KategoriAntigores activity;

    EnableAllClickListener(KategoriAntigores activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click sets each of the sixteen states again, so any earlier change to these views
        // is overwritten.
        activity.allBrandView.setEnabled(true);
        activity.asusBrandView.setEnabled(true);
        activity.oppoBrandView.setEnabled(true);
        activity.acerBrandView.setEnabled(true);
        activity.huaweiBrandView.setEnabled(true);
        activity.advanBrandView.setEnabled(true);
        activity.lenovoBrandView.setEnabled(true);
        activity.samsungBrandView.setEnabled(true);
        activity.vivoBrandView.setEnabled(true);
        activity.himaxBrandView.setEnabled(true);
        activity.appleBrandView.setEnabled(true);
        activity.nokiaBrandView.setEnabled(false);
        activity.smartfrenBrandView.setEnabled(true);
        activity.evercossBrandView.setEnabled(true);
        activity.sonyBrandView.setEnabled(true);
        activity.lgBrandView.setEnabled(true);

        // A new task is made on each click because an AsyncTask instance can be executed only
        // once.
        ProdukLoadTask task2 = new ProdukLoadTask(activity);
        task2.execute(new String[]{""});
    }
}
