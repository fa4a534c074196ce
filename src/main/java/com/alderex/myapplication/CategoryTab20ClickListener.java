/*
 * Reacts to a click on the hpLabel tab of KategoriTongsis. It disables hpLabel, re-enables the
 * other 24 labels, then starts a new LoadHpProductsTask2 for that activity. The listener stores
 * nothing but the activity reference given to its constructor.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab20ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab20ClickListener(KategoriTongsis activity) {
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
        activity.dellLabel.setEnabled(true);
        // This is the lone false among the 25 calls. A label field added to the activity later
        // must be set here too, or it keeps its old state.
        activity.hpLabel.setEnabled(false);
        activity.smartfrenLabel.setEnabled(true);
        activity.spareLabelK.setEnabled(true);
        activity.spareLabelL.setEnabled(true);
        activity.spareLabelM.setEnabled(true);

        // A fresh task is created on each click with a single empty-string argument. Earlier loads
        // are not stopped here.
        new LoadHpProductsTask2(activity).execute("");
    }
}
