/*
 * Reacts to a click on the canonLabel tab of KategoriTongsis. It disables canonLabel, re-enables
 * the other 24 brand labels, then starts a new CanonLoadTask for that activity. The listener
 * stores only the activity reference it was built with.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab12ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab12ClickListener(KategoriTongsis activity) {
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
        // This is the single false among 25 calls, so after this click canonLabel is the only
        // disabled label, whatever tab was selected before.
        activity.canonLabel.setEnabled(false);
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

        // A new task is created on every click and given one empty string. Nothing here cancels a
        // load begun by an earlier click.
        new CanonLoadTask(activity).execute("");
    }
}
