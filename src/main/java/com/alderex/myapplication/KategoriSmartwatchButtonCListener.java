/*
 * On click, sets the enabled state of all 24 brand label fields of KategoriSmartwatch so that only
 * nokiaSmartwatchLabel ends up disabled. It then executes a new NokiaProductTask3 for the same
 * activity. Since no field is skipped, the resulting state never depends on which label a previous
 * click disabled.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonCListener implements View.OnClickListener {
    /**
     * Activity holding the label fields and handed to the Nokia task; assigned once in the
     * constructor.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonCListener(KategoriSmartwatch activity){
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
        // This is the one false value in the block, paired with the Nokia task below. The 23 other
        // labels, including allSmartwatchLabel, stay or become enabled.
        activity.nokiaSmartwatchLabel.setEnabled(false);
        activity.panasonicSmartwatchLabel.setEnabled(true);
        activity.sandiskSmartwatchLabel.setEnabled(true);
        activity.sharpSmartwatchLabel.setEnabled(true);
        activity.toshibaSmartwatchLabel.setEnabled(true);
        activity.dellSmartwatchLabel.setEnabled(true);
        activity.hpSmartwatchLabel.setEnabled(true);
        activity.smartfrenSmartwatchLabel.setEnabled(true);
        activity.sonySmartwatchLabel.setEnabled(true);
        activity.lgSmartwatchLabel.setEnabled(true);
        new NokiaProductTask3(activity).execute(new String[]{""});
    }

}
