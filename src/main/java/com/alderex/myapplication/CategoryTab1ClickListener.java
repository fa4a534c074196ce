/*
 * Reacts to a click on the asusLabel tab of KategoriTongsis. It disables asusLabel, re-enables the
 * other 24 brand labels including allLabel, and then starts a new AsusProductLoadTask for that
 * activity. The only state it holds is the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab1ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab1ClickListener(KategoriTongsis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allLabel.setEnabled(true);
        // Only this call passes false. Because every label is set, the listener works the same
        // whichever tab was active before the click.
        activity.asusLabel.setEnabled(false);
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
        activity.spareLabelK.setEnabled(true);
        activity.spareLabelL.setEnabled(true);
        activity.spareLabelM.setEnabled(true);

        // Each click builds a new task and passes it one empty string. Nothing here cancels a load
        // that an earlier click started.
        new AsusProductLoadTask(activity).execute(new String[]{""});
    }
}
