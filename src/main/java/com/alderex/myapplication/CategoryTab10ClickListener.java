/*
 * Reacts to a click on the appleLabel tab of KategoriTongsis. It disables appleLabel, re-enables
 * the other 24 brand labels, then starts a new AppleProductLoadTask for that activity. The only
 * state it keeps is the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab10ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab10ClickListener(KategoriTongsis activity) {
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
        // This is the single false in the list. Every label is set explicitly, so the listener
        // never needs to know which tab was active before.
        activity.appleLabel.setEnabled(false);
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

        // Each click creates a new task with one empty-string argument. Rapid repeat taps can each
        // start a load, because nothing here stops an earlier one.
        new AppleProductLoadTask(activity).execute(new String[]{""});
    }
}
