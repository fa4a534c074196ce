/*
 * Handles a tap on the HP filter label. It disables only hpLabel, enables the other twenty-one
 * labels, and starts a new LoadHpProductsTask for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class HpFilterListener implements View.OnClickListener {
    HpFilterListener(KategoriMousekeyboard activity) {
        this.activity = activity;
    }

    final KategoriMousekeyboard activity;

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
        // The one disabled label marks HP as the active filter and cannot be tapped again until
        // another label is chosen.
        activity.hpLabel.setEnabled(false);
        activity.smartfrenLabel.setEnabled(true);

        // Built anew for each click because an AsyncTask can run only once; the argument is a
        // single empty string.
        LoadHpProductsTask productTask = new LoadHpProductsTask(activity);
        productTask.execute(new String[]{""});

    }
}
