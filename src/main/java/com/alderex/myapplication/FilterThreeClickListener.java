/*
 * Sets the enabled state of all 22 labels on a KategoriMousekeyboard, then starts a
 * LoadLenovoProducts for that activity. Every label is written on each click, so a label disabled
 * by an earlier filter click is enabled again.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterThreeClickListener implements View.OnClickListener {
    final KategoriMousekeyboard activity;
    FilterThreeClickListener(KategoriMousekeyboard activity){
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
        // This is the only label set to false, so after a click exactly one label is disabled.
        activity.lenovoLabel.setEnabled(false);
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
        // A new task is built on each click; the explicit array is the same as passing one empty
        // string to the varargs execute.
        LoadLenovoProducts task = new LoadLenovoProducts(activity);
        task.execute(new String[]{""});}
}
