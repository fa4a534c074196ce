/*
 * Reacts to a click on the dellLabel tab of KategoriTongsis. It disables dellLabel, re-enables the
 * other 24 brand labels, then starts a new DellLoadTask for that activity. The listener keeps only
 * the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab19ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab19ClickListener(KategoriTongsis activity) {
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
        activity.epsonLabel.setEnabled(true);
        activity.nokiaLabel.setEnabled(true);
        activity.panasonicLabel.setEnabled(true);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        // This is the single false, so after the click dellLabel is the only disabled label,
        // whatever tab was selected before.
        activity.dellLabel.setEnabled(false);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.spareLabelK.setEnabled(true);
        activity.spareLabelL.setEnabled(true);
        activity.spareLabelM.setEnabled(true);

        // The "" varargs argument matches new String[]{""} used elsewhere. Each click makes its
        // own task, and earlier loads are not stopped here.
        new DellLoadTask(activity).execute("");
    }
}
