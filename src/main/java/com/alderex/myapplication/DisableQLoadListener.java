/*
 * Resets the enabled state of all 22 brand labels on the KategoriMicrosd screen so that only
 * oppoLabel is disabled, then starts a new LoadOppoProductsTask for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableQLoadListener implements View.OnClickListener {
    final KategoriMicrosd activity;

    DisableQLoadListener(final KategoriMicrosd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // All labels are set, so the one an earlier listener turned off comes back: if asusLabel
        // was off, after this click only oppoLabel is.
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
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

        // A new task object is built per click and given a single empty string.
        final LoadOppoProductsTask task = new LoadOppoProductsTask(activity);
        task.execute(new String[]{""});
    }
}
