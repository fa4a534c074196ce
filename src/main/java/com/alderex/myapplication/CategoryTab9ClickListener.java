/*
 * Reacts to a click on the himaxLabel tab of KategoriTongsis. It disables himaxLabel, re-enables
 * the other 24 labels, then starts a new LoadHimaxProductsTask5 for that activity. The only state
 * it keeps is the activity reference passed to the constructor.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab9ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab9ClickListener(KategoriTongsis activity) {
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
        // This is the lone false among the 25 calls. Because every label is set explicitly, the
        // tab that was active before is re-enabled without being tracked.
        activity.himaxLabel.setEnabled(false);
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
        activity.spareLabelK.setEnabled(true);
        activity.spareLabelL.setEnabled(true);
        activity.spareLabelM.setEnabled(true);
        // The labels are all updated before the load starts. Each click builds a fresh task with
        // "" as its single varargs argument.
        new LoadHimaxProductsTask5(activity).execute("");
    }
}
