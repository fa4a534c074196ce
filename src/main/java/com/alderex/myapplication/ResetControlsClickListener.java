/*
 * Resets the brand views of KategoriAntigores when clicked and reloads its list.
 */
package com.alderex.myapplication;

import android.view.View;

class ResetControlsClickListener implements View.OnClickListener {

    final KategoriAntigores activity;

    ResetControlsClickListener(KategoriAntigores activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every brand view is enabled again except himaxBrandView, which this handler disables.
        activity.allBrandView.setEnabled(true);
        activity.asusBrandView.setEnabled(true);
        activity.oppoBrandView.setEnabled(true);
        activity.acerBrandView.setEnabled(true);
        activity.huaweiBrandView.setEnabled(true);
        activity.advanBrandView.setEnabled(true);
        activity.lenovoBrandView.setEnabled(true);
        activity.samsungBrandView.setEnabled(true);
        activity.vivoBrandView.setEnabled(true);
        activity.himaxBrandView.setEnabled(false);
        activity.appleBrandView.setEnabled(true);
        activity.nokiaBrandView.setEnabled(true);
        activity.smartfrenBrandView.setEnabled(true);
        activity.evercossBrandView.setEnabled(true);
        activity.sonyBrandView.setEnabled(true);
        activity.lgBrandView.setEnabled(true);
        // A new LoadAntigoresTask is built on each click because an AsyncTask instance can execute
        // only once; it is given a single empty string argument.
        new LoadAntigoresTask(activity).execute(new String[]{""});
    }
}
