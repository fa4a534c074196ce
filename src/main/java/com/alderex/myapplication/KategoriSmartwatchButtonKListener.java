/*
 * Handles a click by enabling every brand label view of KategoriSmartwatch except
 * sonySmartwatchLabel, which is disabled. It then runs a fresh SonyLoadTask2 for the activity. All
 * 24 fields are assigned each time, so a label disabled by a previous click is restored and the
 * result is independent of history.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonKListener implements View.OnClickListener {
    /**
     * Activity whose labels are toggled and which the Sony task receives; set once in the
     * constructor.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonKListener(KategoriSmartwatch activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.allSmartwatchLabel.setEnabled(true);
        activity.asusSmartwatchLabel.setEnabled(true);
        activity.oppoSmartwatchLabel.setEnabled(true);
        activity.acerSmartwatchLabel.setEnabled(true);
        activity.huaweiSmartwatchLabel.setEnabled(true);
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
        // This is the sole disabled label here, paired with the Sony task below.
        // allSmartwatchLabel and the rest are re-enabled.
        activity.sonySmartwatchLabel.setEnabled(false);
        activity.lgSmartwatchLabel.setEnabled(true);
        new SonyLoadTask2(activity).execute(new String[]{""});
    }

}
