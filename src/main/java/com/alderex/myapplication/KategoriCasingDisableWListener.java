/*
 * Handles a click on the Vivo filter of a KategoriCasing screen. It enables every other brand
 * filter button, disables only the Vivo one, and then starts a VivoCasingLoader for that activity
 * with a single empty-string argument.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriCasingDisableWListener implements View.OnClickListener{
    final KategoriCasing activity;
    KategoriCasingDisableWListener(KategoriCasing activity){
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
        // This is the one button left disabled, which blocks a repeat click; the other listeners
        // shown here all set it enabled again when their own brand is chosen.
        activity.vivoFilter.setEnabled(false);
        activity.himaxFilter.setEnabled(true);
        activity.appleFilter.setEnabled(true);
        activity.nokiaFilter.setEnabled(true);
        activity.smartfrenFilter.setEnabled(true);
        activity.evercossFilter.setEnabled(true);
        activity.sonyFilter.setEnabled(true);
        activity.lgFilter.setEnabled(true);
        VivoCasingLoader loader = new VivoCasingLoader(activity);
        loader.execute(new String[]{""});
    }
}
