/*
 * Reacts to a click on the acerLabel tab of KategoriTongsis. It disables acerLabel, re-enables the
 * other 24 brand labels, then starts a new AcerProductLoadTask for that activity. The listener
 * stores only the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab3ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab3ClickListener(KategoriTongsis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        activity.oppoLabel.setEnabled(true);
        // Only this call passes false. Any label added to the activity needs a line here as well,
        // or it keeps whatever enabled state it had.
        activity.acerLabel.setEnabled(false);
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
        activity.spareLabelK.setEnabled(true);
        activity.spareLabelL.setEnabled(true);
        activity.spareLabelM.setEnabled(true);

        // Each click creates its own task with a single empty-string argument. Nothing here
        // cancels a load begun by an earlier click.
        new AcerProductLoadTask(activity).execute(new String[]{""});
    }
}
