/*
 * Handles one brand button on the antigores category screen. It enables every one of the 16 brand
 * views except asusBrandView, which it disables, and then starts a fresh AntigoresLoadTask2 for
 * the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class AntigoresButtonListener implements View.OnClickListener {
    final KategoriAntigores activity;

    AntigoresButtonListener(KategoriAntigores activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.allBrandView.setEnabled(true);
        // A disabled view gets no clicks, so asusBrandView stays inert until another handler
        // enables it again.
        this.activity.asusBrandView.setEnabled(false);
        this.activity.oppoBrandView.setEnabled(true);
        this.activity.acerBrandView.setEnabled(true);
        this.activity.huaweiBrandView.setEnabled(true);
        this.activity.advanBrandView.setEnabled(true);
        this.activity.lenovoBrandView.setEnabled(true);
        this.activity.samsungBrandView.setEnabled(true);
        this.activity.vivoBrandView.setEnabled(true);
        this.activity.himaxBrandView.setEnabled(true);
        this.activity.appleBrandView.setEnabled(true);
        this.activity.nokiaBrandView.setEnabled(true);
        this.activity.smartfrenBrandView.setEnabled(true);
        this.activity.evercossBrandView.setEnabled(true);
        this.activity.sonyBrandView.setEnabled(true);
        this.activity.lgBrandView.setEnabled(true);
        // A new task is made for each click, because an AsyncTask instance can run only once. Its
        // argument is a one-element array holding an empty string.
        new AntigoresLoadTask2(this.activity).execute(new String[]{""});
    }
}
