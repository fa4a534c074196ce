/*
 * Sets the enabled state of all 22 labels on a KategoriMousekeyboard, then starts an
 * AppleProductLoader4 for that activity. Every label is written on each click, so a label disabled
 * by an earlier filter click is enabled again.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterSevenClickListener implements View.OnClickListener {
    final KategoriMousekeyboard activity;
    FilterSevenClickListener(KategoriMousekeyboard activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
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
        // This is the only label set to false, so after a click exactly one label is disabled.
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
        // A new task is built on each click because an AsyncTask instance can run execute only
        // once.
        AppleProductLoader4 task = new AppleProductLoader4(activity);
        task.execute("");}
}
