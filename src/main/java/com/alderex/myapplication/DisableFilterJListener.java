/*
 * On click, leaves smartfrenLabel as the only disabled label of the 22 on KategoriPowerbank and
 * runs a new SmartfrenProductTask for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterJListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterJListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The other labels are re-enabled so the previously selected one becomes tappable again.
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
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        // Disabling this label means further taps on it do nothing while its filter is selected.
        activity.smartfrenLabel.setEnabled(false);
        // The array form passes one empty string, like execute(""); a new task is needed for every
        // run of an AsyncTask.
        new SmartfrenProductTask(activity).execute(new String[]{""});
    }
}
