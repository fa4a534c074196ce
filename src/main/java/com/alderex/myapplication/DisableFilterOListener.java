/*
 * Handles a click by disabling allLabel, enabling the 21 other labels of KategoriPowerbank, and
 * starting a PowerbankLoadTask for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterOListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterOListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other filter listeners here, this one turns off allLabel rather than a
        // per-brand label, so taps on it are ignored until another filter re-enables it.
        activity.allLabel.setEnabled(false);
        // Each remaining label is enabled, undoing an earlier filter click.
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
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        // A new task is needed for every run of an AsyncTask.
        new PowerbankLoadTask(activity).execute(new String[]{""});
    }
}
