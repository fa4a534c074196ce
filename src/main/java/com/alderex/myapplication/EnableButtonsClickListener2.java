/*
 * Re-enables the brand selectors of the KategoriAntigores screen and then starts
 * AntigoresProductLoader2 to load that screen's products. Every brand view gets setEnabled(true)
 * except huaweiBrandView, which this handler sets to false.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableButtonsClickListener2 implements View.OnClickListener {
    final KategoriAntigores activity;

    EnableButtonsClickListener2(KategoriAntigores activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allBrandView.setEnabled(true);
        activity.asusBrandView.setEnabled(true);
        activity.oppoBrandView.setEnabled(true);
        activity.acerBrandView.setEnabled(true);
        activity.huaweiBrandView.setEnabled(false);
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

        // A new loader is built on each click because an AsyncTask instance can be executed only
        // once.
        new AntigoresProductLoader2(activity).execute("");
    }
}
