/*
 * Resets the enabled state of all 22 labels on the KategoriMicrosd screen so that only allLabel is
 * disabled, then starts a new LoadMicrosdProductsTask for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableOLoadListener implements View.OnClickListener {
    final KategoriMicrosd activity;

    DisableOLoadListener(final KategoriMicrosd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // All labels are set, not just one, so a brand label another listener disabled comes back
        // on: if asusLabel was off, afterwards only allLabel is.
        activity.allLabel.setEnabled(false);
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

        // A new task object is built per click and given a single empty string.
        final LoadMicrosdProductsTask task = new LoadMicrosdProductsTask(activity);
        task.execute(new String[]{""});
    }
}
