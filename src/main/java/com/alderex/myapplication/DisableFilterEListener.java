/*
 * Leaves sandiskLabel as the single disabled label among KategoriPowerbank's 22 on each click,
 * then runs a SandiskProductTask for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterEListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterEListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The labels are all re-enabled one by one so no earlier selection stays disabled.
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
        // A disabled label receives no taps, which keeps this filter from restarting its own load.
        activity.sandiskLabel.setEnabled(false);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        // The task is built fresh here because one AsyncTask object runs at most once.
        new SandiskProductTask(activity).execute(new String[]{""});
    }
}
