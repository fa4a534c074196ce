/*
 * Disables oppoLabel, enables the remaining 21 labels on KategoriPowerbank, and starts an
 * OppoPowerbankLoader for the activity when clicked.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterQListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterQListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Re-enabling the rest clears the disabled state that any other filter click may have
        // left.
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        // A disabled label ignores taps, so the selected filter cannot start another load of its
        // own.
        activity.oppoLabel.setEnabled(false);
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
        // Passing new String[]{""} is the same as execute(""), and each run needs a new AsyncTask.
        new OppoPowerbankLoader(activity).execute(new String[]{""});
    }
}
