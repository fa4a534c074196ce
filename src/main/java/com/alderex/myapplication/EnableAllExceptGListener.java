/*
 * Filter click handler for a KategoriVrglasses screen. All label fields but one are enabled, that
 * one is disabled, and a background task is started to load the list for this filter.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptGListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptGListener(KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // The whole set of labels is rewritten, so the previous choice is re-enabled without
        // tracking which one it was.
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        activity.oppoLabel.setEnabled(true);
        activity.acerLabel.setEnabled(true);
        activity.huaweiLabel.setEnabled(true);
        activity.advanLabel.setEnabled(true);
        activity.lenovoLabel.setEnabled(true);
        activity.samsungLabel.setEnabled(true);
        activity.vivoLabel.setEnabled(true);
        activity.himaxLabel.setEnabled(true);
        activity.appleLabel.setEnabled(true);
        activity.brotherLabel.setEnabled(true);
        activity.canonLabel.setEnabled(true);
        activity.epsonLabel.setEnabled(true);
        activity.nokiaLabel.setEnabled(true);
        activity.panasonicLabel.setEnabled(true);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        // Only this label goes false; being disabled, it can't be tapped again while its products
        // are shown or loading.
        activity.toshibaLabel.setEnabled(false);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.sonyLabel.setEnabled(true);
        // New task each time, as an AsyncTask instance may run only once; the empty string is its
        // sole parameter.
        new ToshibaProductTask2(activity).execute("");
    }
}
