/*
 * Handles a click on the Evercoss filter of a KategoriCasing screen. It enables every other brand
 * filter button, disables only the Evercoss one, and then starts an EvercossCasingTask for that
 * activity with a single empty-string argument.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriCasingDisableKListener implements View.OnClickListener {
    final KategoriCasing activity;
    KategoriCasingDisableKListener(KategoriCasing activity){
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
        activity.himaxFilter.setEnabled(true);
        activity.appleFilter.setEnabled(true);
        activity.nokiaFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        // Only the clicked filter is disabled, so it cannot fire twice in a row; each sibling
        // listener shown here turns it back on when another brand is picked.
        activity.evercossFilter.setEnabled(false);
        activity.sonyFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);
        EvercossCasingTask task = new EvercossCasingTask(activity);
        task.execute(new String[]{""});
    }
}
