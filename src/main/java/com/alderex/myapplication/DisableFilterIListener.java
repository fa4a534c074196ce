/*
 * Handles a click by enabling 21 of KategoriPowerbank's labels, disabling hpLabel, and launching a
 * LoadPowerbankHpTask on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterIListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterIListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Labels disabled by any earlier filter click are switched back on here.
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
        // hpLabel stays disabled, and so unresponsive to taps, until another filter listener
        // enables it again.
        activity.hpLabel.setEnabled(false);
        activity.smartfrenLabel.setEnabled(true);
        // A separate task object is made per click, since each AsyncTask instance can be executed
        // only once.
        new LoadPowerbankHpTask(activity).execute("");
    }
}
