/*
 * Reacts to a click on the toshibaLabel tab of KategoriTongsis. It disables toshibaLabel,
 * re-enables the other 24 labels, then starts a new ToshibaProductLoader6 for that activity. The
 * only state it keeps is the activity reference it was built with.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryTab18ClickListener implements View.OnClickListener {
    final KategoriTongsis activity;

    CategoryTab18ClickListener(KategoriTongsis activity) {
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
        // This is the lone false among 25 calls. Any label added to the activity needs a matching
        // line here, or it keeps its previous state.
        activity.toshibaLabel.setEnabled(false);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.spareLabelK.setEnabled(true);
        activity.spareLabelL.setEnabled(true);
        activity.spareLabelM.setEnabled(true);

        // Each click builds a fresh loader with a single empty-string argument. A load begun by an
        // earlier click is not cancelled here.
        new ToshibaProductLoader6(activity).execute(new String[]{""});
    }
}
