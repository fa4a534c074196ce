/*
 * On click, enables 23 of the 24 brand label fields of KategoriSmartwatch and disables
 * hpSmartwatchLabel. It then executes a new HpProductLoadTask bound to that activity. Each field
 * is written explicitly, so a label left disabled by another click is re-enabled and the result
 * never depends on prior state.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonIListener implements View.OnClickListener {
    /**
     * Activity holding the labels and handed to the Hp task; assigned once in the constructor.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonIListener(KategoriSmartwatch activity){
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
        // The one false in this listener, paired with the Hp task launched below.
        // allSmartwatchLabel is switched back on with the remaining labels.
        activity.hpSmartwatchLabel.setEnabled(false);
        activity.smartfrenSmartwatchLabel.setEnabled(true);
        activity.sonySmartwatchLabel.setEnabled(true);
        activity.lgSmartwatchLabel.setEnabled(true);
        new HpProductLoadTask(activity).execute(new String[]{""});
    }

}
