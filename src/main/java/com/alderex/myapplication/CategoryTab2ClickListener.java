/*
 * Reacts to a click on the oppoLabel tab of KategoriTongsis. It disables oppoLabel, re-enables the
 * other 24 labels, and then starts a new OppoProductTask5 for that activity. The only state it
 * holds is the activity reference it was built with.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab2ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab2ClickListener(KategoriTongsis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        // This is the single false in the list, so oppoLabel ends up the only disabled label
        // whichever tab was selected before.
        activity.oppoLabel.setEnabled(false);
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

        // A new task is made per click and given one empty string. Repeat taps may each start a
        // load, since nothing here stops an earlier one.
        new OppoProductTask5(activity).execute(new String[]{""});
    }
}
