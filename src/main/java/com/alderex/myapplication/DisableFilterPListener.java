/*
 * On click, sets asusLabel as the sole disabled label among KategoriPowerbank's 22 and executes an
 * AsusPowerbankLoadTask for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterPListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterPListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every label other than asusLabel is enabled, which releases whichever one a previous
        // filter click had disabled.
        activity.allLabel.setEnabled(true);
        // As a disabled view, asusLabel no longer reacts to taps, blocking a repeat load for the
        // same filter.
        activity.asusLabel.setEnabled(false);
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
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        // The task is constructed anew on each click because an AsyncTask instance executes at
        // most once.
        new AsusPowerbankLoadTask(activity).execute(new String[]{""});
    }
}
