/*
 * Reacts to a click on the brotherLabel tab of KategoriTongsis. It disables brotherLabel, turns
 * the other 24 labels back on, and then launches a new BrotherLoadTask for the same activity. No
 * state is kept besides the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab11ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab11ClickListener(KategoriTongsis activity) {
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
        // This is the only label switched off. If a label field is added to the activity, it needs
        // a line here too, or it keeps whatever state it had.
        activity.brotherLabel.setEnabled(false);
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

        // Passing "" as varargs gives the same one-element array as new String[]{""} in the
        // sibling listeners. Each click makes a new task.
        new BrotherLoadTask(activity).execute("");
    }
}
