/*
 * On click, enables every one of KategoriPowerbank's 22 labels except panasonicLabel and then
 * launches a PanasonicPowerbankLoader bound to the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterDListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterDListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All labels but one are switched on here, clearing whichever label the previous filter
        // click disabled.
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
        // The chosen label is the only disabled one, so tapping it again does nothing while it is
        // selected.
        activity.panasonicLabel.setEnabled(false);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        // Each click creates its own loader, because an AsyncTask cannot be executed a second
        // time.
        new PanasonicPowerbankLoader(activity).execute(new String[]{""});
    }
}
