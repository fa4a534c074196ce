/*
 * Handles a tap on one filter label of a KategoriVrglasses screen: every other label field is
 * enabled, this one is disabled, and a background product load for the filter is started.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptDListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptDListener(KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // The full set of labels is written each time, so the screen ends with exactly one label
        // off no matter what came before.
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
        // Only this label is set to false, marking the filter now in effect and blocking further
        // taps on it.
        activity.panasonicLabel.setEnabled(false);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.sonyLabel.setEnabled(true);
        // Started after the labels are updated; an AsyncTask runs just once, hence a new instance
        // on each click.
        new PanasonicLoadTask2(activity).execute(new String[]{""});
    }
}
