/*
 * Switches KategoriPowerbank's 22 labels so that sharpLabel is the only one disabled, then
 * executes a new SharpProductTask with the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterFListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterFListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Enabling the remaining labels restores any that a different filter listener turned off.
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
        // While disabled, sharpLabel ignores taps, so repeated clicks on the selected filter start
        // nothing.
        activity.sharpLabel.setEnabled(false);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        // A new task is needed per click, since execute may only be called once on an AsyncTask.
        new SharpProductTask(activity).execute(new String[]{""});
    }
}
