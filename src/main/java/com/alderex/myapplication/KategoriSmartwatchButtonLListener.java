/*
 * On click, sets all 24 brand label fields of KategoriSmartwatch with lgSmartwatchLabel disabled
 * and the others enabled, then executes a new LgProductLoadTask for the activity. Every field is
 * written on each click, so whichever label an earlier click disabled is turned back on. The final
 * state is therefore fixed.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonLListener implements View.OnClickListener {
    /**
     * Screen holding the toggled labels and supplied to the Lg task; assigned once in the
     * constructor.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonLListener(KategoriSmartwatch activity){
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
        activity.sonySmartwatchLabel.setEnabled(true);
        // This is the only false value, matching the Lg task launched below. The 23 other labels,
        // allSmartwatchLabel among them, are set true.
        activity.lgSmartwatchLabel.setEnabled(false);
        new LgProductLoadTask(activity).execute(new String[]{""});
    }

}
