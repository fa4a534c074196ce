/*
 * Handles a click by setting the enabled state of the 22 labels held by KategoriPowerbank so that
 * only epsonLabel is off, then starting a LoadPowerbankEpsonTask for the same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterBListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterBListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Re-enabling every other label makes whichever label an earlier filter click turned off
        // clickable again.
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
        // A disabled view ignores taps, so the current filter cannot start a second load.
        activity.epsonLabel.setEnabled(false);
        activity.nokiaLabel.setEnabled(true);
        activity.panasonicLabel.setEnabled(true);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        // A new task is built each time, since an AsyncTask instance can run only once.
        new LoadPowerbankEpsonTask(activity).execute("");
    }
}
