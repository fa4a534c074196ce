/*
 * Click handler on the KategoriTongsis screen for one brand tab. It enables twenty-four of the
 * twenty-five labels, disables huaweiLabel to mark the chosen tab, and runs a new
 * LoadHuaweiProductsTask5 on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class TongsisTabAListener implements View.OnClickListener {

    final KategoriTongsis activity;

    TongsisTabAListener(KategoriTongsis tongsis) {

        this.activity = tongsis;
    }

    @Override
    public void onClick(View v) {
        // Every label is set on each click, so whichever label an earlier tab disabled is enabled
        // again, and afterwards huaweiLabel is the only one of these labels left disabled.
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        activity.oppoLabel.setEnabled(true);
        activity.acerLabel.setEnabled(true);
        // A disabled view gets no clicks, so tapping the current tab again does not start a second
        // load.
        activity.huaweiLabel.setEnabled(false);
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

        // A new task is built per click because an AsyncTask instance can be executed only once.
        LoadHuaweiProductsTask5 task = new LoadHuaweiProductsTask5(activity);
        task.execute("");

    }
}
