/*
 * Handles a click by writing every one of the 24 brand label fields of KategoriSmartwatch, leaving
 * only samsungSmartwatchLabel disabled. It then executes a fresh SamsungProductTask3 with the
 * activity. Because no field is skipped, a label that an earlier click disabled is switched back
 * on and the result stays independent of history.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonVListener implements View.OnClickListener {
    /**
     * Activity holding the toggled labels and handed to the Samsung task; assigned once in the
     * constructor.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonVListener(KategoriSmartwatch activity){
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
        // This is the only disabled label, paired with the Samsung task launched below. The other
        // 23, allSmartwatchLabel included, are enabled.
        activity.samsungSmartwatchLabel.setEnabled(false);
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
        new SamsungProductTask3(activity).execute(new String[]{""});
    }

}
