/*
 * On a click, resets the enabled state of each brand label on the mousepad screen and then
 * launches a mousepad loading task for the activity. Because every label is set again, one left
 * disabled by an earlier click is turned back on.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadEnableStateClickListener implements View.OnClickListener {
    final KategoriMousepad activity;

    MousepadEnableStateClickListener(KategoriMousepad mousepad) {
        activity = mousepad;
    }

    public void onClick(View v) {
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        activity.oppoLabel.setEnabled(true);
        activity.acerLabel.setEnabled(true);
        // This is the only label turned off here; all the others in this method are turned on.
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
        // The labels are updated before the task is started, and no reference to the task is kept.
        new HuaweiMousepadTask(activity).execute(new String[]{""});
    }
}
