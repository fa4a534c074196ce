/*
 * Reacts to a click on the smartfrenLabel tab of KategoriTongsis. It disables smartfrenLabel,
 * re-enables the other 24 brand labels, then starts a new SmartfrenProductLoader5 for that
 * activity. The listener keeps only the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab21ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab21ClickListener(KategoriTongsis activity) {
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
        activity.hpLabel.setEnabled(true);
        // Only this label is turned off. Setting all 25 each time re-enables the prior selection
        // without tracking which tab it was.
        activity.smartfrenLabel.setEnabled(false);
        activity.spareLabelK.setEnabled(true);
        activity.spareLabelL.setEnabled(true);
        activity.spareLabelM.setEnabled(true);

        // Each click builds a new loader with a one-element array holding an empty string. Nothing
        // here cancels a load from an earlier click.
        new SmartfrenProductLoader5(activity).execute(new String[]{""});
    }
}
