/*
 * Reacts to a click on the epsonLabel tab of KategoriTongsis. It disables epsonLabel, re-enables
 * the other 24 labels, then starts a new EpsonLoadTask for that activity. The only state it holds
 * is the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab13ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab13ClickListener(KategoriTongsis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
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
        // Only this call passes false. Because all 25 labels are set each time, the previous
        // selection is re-enabled without being tracked anywhere.
        activity.epsonLabel.setEnabled(false);
        activity.nokiaLabel.setEnabled(true);
        activity.panasonicLabel.setEnabled(true);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.spareLabelK.setEnabled(true);
        activity.spareLabelL.setEnabled(true);
        activity.spareLabelM.setEnabled(true);

        // The "" varargs argument becomes a one-element String array. Each click builds its own
        // task, and earlier loads are not stopped here.
        new EpsonLoadTask(activity).execute("");
    }
}
