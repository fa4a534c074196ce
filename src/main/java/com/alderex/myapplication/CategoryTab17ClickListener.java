/*
 * Reacts to a click on the sharpLabel tab of KategoriTongsis. It disables sharpLabel, re-enables
 * the other 24 brand labels, and then starts a new SharpProductTask3 for that activity. The
 * listener stores only the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab17ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab17ClickListener(KategoriTongsis activity) {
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
        // Only this label is switched off. Setting all 25 explicitly means the previously selected
        // label is re-enabled without that selection being remembered anywhere.
        activity.sharpLabel.setEnabled(false);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.spareLabelK.setEnabled(true);
        activity.spareLabelL.setEnabled(true);
        activity.spareLabelM.setEnabled(true);

        // A new task is made on every click and given one empty string. Repeat taps can each start
        // a load, since nothing stops an earlier one.
        new SharpProductTask3(activity).execute(new String[]{""});
    }
}
