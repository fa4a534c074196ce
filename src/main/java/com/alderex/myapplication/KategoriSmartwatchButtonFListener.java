/*
 * Handles a click by switching the KategoriSmartwatch activity's 24 brand label views so that only
 * sharpSmartwatchLabel is disabled. It then executes a fresh SharpLoadTask3 built with the
 * activity. Because every field is assigned on each click, the result is the same whichever label
 * was disabled before.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonFListener implements View.OnClickListener {
    /**
     * Screen holding the label fields and passed to the Sharp task; assigned once in the
     * constructor and not changed afterwards.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonFListener(KategoriSmartwatch activity){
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
        // This is the only label turned off, matching the Sharp task launched below. The remaining
        // 23, allSmartwatchLabel among them, are enabled.
        activity.sharpSmartwatchLabel.setEnabled(false);
        activity.toshibaSmartwatchLabel.setEnabled(true);
        activity.dellSmartwatchLabel.setEnabled(true);
        activity.hpSmartwatchLabel.setEnabled(true);
        activity.smartfrenSmartwatchLabel.setEnabled(true);
        activity.sonySmartwatchLabel.setEnabled(true);
        activity.lgSmartwatchLabel.setEnabled(true);
        new SharpLoadTask3(activity).execute(new String[]{""});
    }

}
