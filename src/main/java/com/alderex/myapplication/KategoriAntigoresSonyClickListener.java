/*
 * Handles a tap on the Sony brand filter of the KategoriAntigores screen. It re-enables the
 * activity's other brand views, disables the Sony view to mark it as the active choice, and then
 * starts a SonyAntigoresLoader for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriAntigoresSonyClickListener implements View.OnClickListener
{
    final KategoriAntigores activity;

    KategoriAntigoresSonyClickListener(KategoriAntigores activity)
    {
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
        activity.smartfrenBrandView.setEnabled(true);
        activity.evercossBrandView.setEnabled(true);
        // A disabled view gets no clicks, so while Sony is selected a second tap cannot start the
        // same load again.
        activity.sonyBrandView.setEnabled(false);
        activity.lgBrandView.setEnabled(true);
        // A new loader is built on each click because an AsyncTask instance can be executed only
        // once.
        new SonyAntigoresLoader (activity).execute(new String[]{""});

    }
}
