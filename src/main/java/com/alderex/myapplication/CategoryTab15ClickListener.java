/*
 * Reacts to a click on the panasonicLabel tab of KategoriTongsis. It disables panasonicLabel,
 * re-enables the other 24 labels, then starts a new PanasonicProductTask4 for that activity. The
 * listener keeps no state beyond the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab15ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab15ClickListener(KategoriTongsis activity) {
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
        // Only this call passes false. A label field added to the activity later must also be set
        // here, or it keeps its old enabled state.
        activity.panasonicLabel.setEnabled(false);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.spareLabelK.setEnabled(true);
        activity.spareLabelL.setEnabled(true);
        activity.spareLabelM.setEnabled(true);

        // Each click builds a new task and hands it a single empty string. A load started by an
        // earlier click is not stopped here.
        new PanasonicProductTask4(activity).execute(new String[]{""});
    }
}
