/*
 * Click handler for a brand tab on the KategoriAntigores screen. It enables fifteen of the sixteen
 * brand views, disables samsungBrandView to mark it as the chosen tab, and starts a new
 * AntigoresLoader3 on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class AntigoresTabListener implements View.OnClickListener {

    final KategoriAntigores activity;

    AntigoresTabListener(KategoriAntigores antigores) {
        this.activity=antigores;
    }

    @Override
    public void onClick(View v) {
        // Every view is set on each click, so a view an earlier tab disabled is enabled again. A
        // disabled view gets no clicks, so this tab cannot restart its load while it is selected.
        activity.allBrandView.setEnabled(true);
        activity.asusBrandView.setEnabled(true);
        activity.oppoBrandView.setEnabled(true);
        activity.acerBrandView.setEnabled(true);
        activity.huaweiBrandView.setEnabled(true);
        activity.advanBrandView.setEnabled(true);
        activity.lenovoBrandView.setEnabled(true);
        activity.samsungBrandView.setEnabled(false);
        activity.vivoBrandView.setEnabled(true);
        activity.himaxBrandView.setEnabled(true);
        activity.appleBrandView.setEnabled(true);
        activity.nokiaBrandView.setEnabled(true);
        activity.smartfrenBrandView.setEnabled(true);
        activity.evercossBrandView.setEnabled(true);
        activity.sonyBrandView.setEnabled(true);
        activity.lgBrandView.setEnabled(true);

        // A new task is made per click because an AsyncTask instance can be executed only once.
        AntigoresLoader3 loadantigores = new AntigoresLoader3(activity);
        loadantigores.execute(new String[]{""});

    }
}
