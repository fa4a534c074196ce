/*
 * Reacts to a click on the sandiskLabel tab of KategoriTongsis. It disables sandiskLabel, turns
 * the other 24 labels back on, then starts a new SandiskProductTask4 for that activity. The only
 * state it holds is the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab16ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab16ClickListener(KategoriTongsis activity) {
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
        // This is the single false in the list, so sandiskLabel ends up the only disabled label
        // whichever tab was selected before this click.
        activity.sandiskLabel.setEnabled(false);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.spareLabelK.setEnabled(true);
        activity.spareLabelL.setEnabled(true);
        activity.spareLabelM.setEnabled(true);

        // Each click creates a new task with a one-element array holding an empty string. Nothing
        // here cancels earlier loads.
        new SandiskProductTask4(activity).execute(new String[]{""});
    }
}
