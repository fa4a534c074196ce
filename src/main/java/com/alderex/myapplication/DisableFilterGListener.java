/*
 * On click, disables toshibaLabel, enables the other 21 labels of KategoriPowerbank, and starts a
 * ToshibaProductTask for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterGListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterGListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every label other than toshibaLabel is set enabled, undoing the state a previous
        // selection left behind.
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
        // Tapping a disabled label has no effect, so the selected filter cannot be re-triggered.
        activity.toshibaLabel.setEnabled(false);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        // Each execution needs a fresh AsyncTask object, which is why one is created per click.
        new ToshibaProductTask(activity).execute(new String[]{""});
    }
}
