/*
 * Responds to a click by enabling each brand label field of KategoriSmartwatch except
 * huaweiSmartwatchLabel, which it disables, and then starting a HuaweiProductLoadTask bound to the
 * same activity. The listener holds nothing but the activity reference, so every change it makes
 * lands on the activity's own views.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableButtonsClickListener implements View.OnClickListener  {
    final KategoriSmartwatch activity;
    EnableButtonsClickListener(KategoriSmartwatch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allSmartwatchLabel.setEnabled(true);
        activity.asusSmartwatchLabel.setEnabled(true);
        activity.oppoSmartwatchLabel.setEnabled(true);
        activity.acerSmartwatchLabel.setEnabled(true);
        // The one label set to false, so after this click it alone is disabled while all the
        // others here can be pressed.
        activity.huaweiSmartwatchLabel.setEnabled(false);
        activity.advanSmartwatchLabel.setEnabled(true);
        activity.lenovoSmartwatchLabel.setEnabled(true);
        activity.samsungSmartwatchLabel.setEnabled(true);
        activity.vivoSmartwatchLabel.setEnabled(true);
        activity.himaxSmartwatchLabel.setEnabled(true);
        activity.appleSmartwatchLabel.setEnabled(true);
        activity.brotherSmartwatchLabel.setEnabled(true);
        activity.canonSmartwatchLabel.setEnabled(true);
        activity.epsonSmartwatchLabel.setEnabled(true);
        activity.nokiaSmartwatchLabel.setEnabled(true);
        activity.panasonicSmartwatchLabel.setEnabled(true);
        activity.sandiskSmartwatchLabel.setEnabled(true);
        activity.sharpSmartwatchLabel.setEnabled(true);
        activity.toshibaSmartwatchLabel.setEnabled(true);
        activity.dellSmartwatchLabel.setEnabled(true);
        activity.hpSmartwatchLabel.setEnabled(true);
        activity.smartfrenSmartwatchLabel.setEnabled(true);
        activity.sonySmartwatchLabel.setEnabled(true);
        activity.lgSmartwatchLabel.setEnabled(true);
        // A fresh task is built on every click because an AsyncTask instance can be executed only
        // once.
        new HuaweiProductLoadTask(activity).execute(new String[]{""});
    }
}
