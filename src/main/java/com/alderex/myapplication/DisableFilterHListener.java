/*
 * Makes dellLabel the one disabled label among the 22 on KategoriPowerbank and starts a
 * LoadPowerbankDellTask for the activity whenever clicked.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterHListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterHListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The 21 other labels are turned back on so only the current choice remains disabled.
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
        activity.toshibaLabel.setEnabled(true);
        // A disabled dellLabel does not respond to taps, so this listener cannot fire twice for
        // the same selection.
        activity.dellLabel.setEnabled(false);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        // The task is new each time because an AsyncTask cannot be executed twice.
        new LoadPowerbankDellTask(activity).execute("");
    }
}
