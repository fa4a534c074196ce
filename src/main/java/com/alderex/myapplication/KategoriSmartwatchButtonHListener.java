/*
 * Reacts to a click by setting the enabled state of all 24 brand label views on
 * KategoriSmartwatch, leaving only dellSmartwatchLabel disabled. It then starts a new
 * DellProductLoader5 for the activity. Since each field is assigned every time, a label disabled
 * by any earlier click is restored and the outcome stays consistent.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonHListener implements View.OnClickListener {
    /**
     * Screen whose labels are switched and which the Dell loader receives; set once in the
     * constructor.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonHListener(KategoriSmartwatch activity){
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
        // This is the only disabled label in the block, matching the Dell loader below. The other
        // 23, allSmartwatchLabel included, are set true.
        activity.dellSmartwatchLabel.setEnabled(false);
        activity.hpSmartwatchLabel.setEnabled(true);
        activity.smartfrenSmartwatchLabel.setEnabled(true);
        activity.sonySmartwatchLabel.setEnabled(true);
        activity.lgSmartwatchLabel.setEnabled(true);
        new DellProductLoader5(activity).execute("");
    }

}
