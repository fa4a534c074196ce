/*
 * Reacts to a click on the nokiaLabel tab of KategoriTongsis. It disables nokiaLabel, re-enables
 * the other 24 brand labels, and then starts a new LoadNokiaProductsTask4 for that activity. The
 * listener keeps only the activity reference passed to its constructor.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab14ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab14ClickListener(KategoriTongsis activity) {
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
        // This is the lone false among the 25 label calls. After the click, nokiaLabel is the only
        // disabled label, whichever tab was active before.
        activity.nokiaLabel.setEnabled(false);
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

        // Each click creates a fresh task with one empty-string argument. Nothing here cancels a
        // load that an earlier click started.
        new LoadNokiaProductsTask4(activity).execute("");
    }
}
