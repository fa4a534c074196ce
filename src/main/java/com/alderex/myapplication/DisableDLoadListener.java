/*
 * Resets the enabled state of all 22 brand labels on the KategoriMicrosd screen so that only
 * panasonicLabel is disabled, then starts a new PanasonicMicrosdTask for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableDLoadListener implements View.OnClickListener {
    final KategoriMicrosd activity;

    DisableDLoadListener(final KategoriMicrosd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Each label is set explicitly, so whichever label was off before is re-enabled: if
        // nokiaLabel was off, after this click only panasonicLabel is.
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
        activity.panasonicLabel.setEnabled(false);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);

        // A new task object is built per click and given a single empty string.
        final PanasonicMicrosdTask task = new PanasonicMicrosdTask(activity);
        task.execute(new String[]{""});
    }
}
