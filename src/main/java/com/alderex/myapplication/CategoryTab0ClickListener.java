/*
 * Reacts to a click on the allLabel tab of KategoriTongsis. It disables allLabel, re-enables the
 * other 24 brand labels, then starts a new TongsisProductLoadTask for that activity. The only
 * state it keeps is the activity reference, so one instance can serve repeated clicks.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab0ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab0ClickListener(KategoriTongsis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This is the only call that passes false, and the other 24 pass true. So whichever tab
        // was selected before, exactly one label ends up disabled.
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
        activity.spareLabelK.setEnabled(true);
        activity.spareLabelL.setEnabled(true);
        activity.spareLabelM.setEnabled(true);

        // Each click builds a new task and passes it a single empty-string argument. Nothing here
        // cancels a load that an earlier click started.
        new TongsisProductLoadTask(activity).execute(new String[]{""});
    }
}
