/*
 * Handles a click by switching the 24 brand label views of KategoriSmartwatch so that
 * appleSmartwatchLabel alone is disabled. It then launches a new AppleProductsLoadTask with the
 * activity. Because every field is assigned each time, whichever label an earlier click disabled
 * is re-enabled and the resulting state is always the same.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonYListener implements View.OnClickListener {
    /**
     * Screen holding the toggled labels and supplied to the Apple task; assigned once in the
     * constructor.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonYListener(KategoriSmartwatch activity){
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
        // This is the only false in the block, matching the Apple task launched below.
        // allSmartwatchLabel and the other 22 labels are set true.
        activity.appleSmartwatchLabel.setEnabled(false);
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
        new AppleProductsLoadTask(activity).execute(new String[]{""});
    }

}
