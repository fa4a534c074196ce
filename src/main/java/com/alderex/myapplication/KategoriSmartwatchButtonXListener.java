/*
 * On click, sets the enabled state of all 24 brand label fields of KategoriSmartwatch so that only
 * himaxSmartwatchLabel is disabled. It then runs a new HimaxProductLoadTask bound to the activity.
 * Each field is written explicitly, so a label disabled by another click is restored and the
 * outcome is fixed regardless of prior state.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonXListener implements View.OnClickListener {
    /**
     * Activity whose labels are toggled and which the Himax task receives; set once in the
     * constructor.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonXListener(KategoriSmartwatch activity){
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
        // This is the one label set false, paired with the Himax task started below. The other 23
        // labels, including allSmartwatchLabel, are enabled.
        activity.himaxSmartwatchLabel.setEnabled(false);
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
        new HimaxProductLoadTask(activity).execute(new String[]{""});
    }

}
