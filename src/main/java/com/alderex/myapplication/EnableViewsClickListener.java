/*
 * Click handler for a KategoriAntigores screen that sets the enabled state of each of the
 * activity's brand views, then starts a CartSubmitTask on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableViewsClickListener implements View.OnClickListener {
    final KategoriAntigores activity;
    EnableViewsClickListener(KategoriAntigores activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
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
        activity.nokiaBrandView.setEnabled(true);
        // This one view is disabled while the other fifteen are enabled.
        activity.smartfrenBrandView.setEnabled(false ) ;
        activity.evercossBrandView.setEnabled(true);
        activity.sonyBrandView.setEnabled(true);
        activity.lgBrandView.setEnabled(true);
        // Runs on every click, after the views are updated, with a one-element String array as its
        // argument.
        new CartSubmitTask(activity).execute(new String[]{""});

    }
}
