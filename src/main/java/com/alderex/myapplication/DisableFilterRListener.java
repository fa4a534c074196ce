/*
 * On click, leaves acerLabel as the only disabled label of KategoriPowerbank's 22 and starts a
 * LoadAcerTask, which fills the activity's list with the rows its query returns.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterRListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterRListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Enabling the others restores any label left disabled by a previous filter click.
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        activity.oppoLabel.setEnabled(true);
        // acerLabel ignores taps while disabled, so the ACER list cannot be reloaded by tapping it
        // again.
        activity.acerLabel.setEnabled(false);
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
        // LoadAcerTask ignores its parameters, so the empty string only fills the varargs; a new
        // task is needed per run.
        new LoadAcerTask(activity).execute("");
    }
}
