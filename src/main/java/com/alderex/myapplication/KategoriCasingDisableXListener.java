/*
 * Handles a click on the Himax filter of a KategoriCasing screen. It enables every other brand
 * filter button, disables only the Himax one, and then starts a HimaxCasingTask for that activity
 * with a single empty-string argument.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriCasingDisableXListener implements View.OnClickListener {
    final KategoriCasing activity;
    KategoriCasingDisableXListener(KategoriCasing activity){
        this.activity=activity;
    }
    public void onClick(View v){
        activity.allFilter.setEnabled(true);
        activity.asusFilter.setEnabled(true);
        activity.oppoFilter.setEnabled(true);
        activity.acerFilter.setEnabled(true);
        activity.huaweiFilter.setEnabled(true);
        activity.advanFilter.setEnabled(true);
        activity.lenovoFilter.setEnabled(true);
        activity.samsungFilter.setEnabled(true);
        activity.vivoFilter.setEnabled(true);
        // Only the clicked filter is disabled, so it cannot fire twice in a row; each sibling
        // listener shown here turns it back on when another brand is picked.
        activity.himaxFilter.setEnabled(false);
        activity.appleFilter.setEnabled(true);
        activity.nokiaFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        activity.evercossFilter.setEnabled(true);
        activity.sonyFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);
        HimaxCasingTask task = new HimaxCasingTask(activity);
        task.execute(new String[]{""});
    }
}
