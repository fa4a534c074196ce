/*
 * Handles a click by writing all 24 brand label fields of KategoriSmartwatch so that only
 * smartfrenSmartwatchLabel is disabled. It then starts a new SmartfrenLoadTask3 with the activity.
 * Because no field is skipped, the end state is the same regardless of which label earlier clicks
 * had disabled.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonJListener implements View.OnClickListener {
    /**
     * Screen owning the switched labels and passed to the Smartfren task; fixed at construction.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonJListener(KategoriSmartwatch activity){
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
        // This is the only label set false, matching the Smartfren task started below. The other
        // 23 labels, including allSmartwatchLabel, are enabled.
        activity.smartfrenSmartwatchLabel.setEnabled(false);
        activity.sonySmartwatchLabel.setEnabled(true);
        activity.lgSmartwatchLabel.setEnabled(true);
        new SmartfrenLoadTask3(activity).execute(new String[]{""});
    }

}
