/*
 * Handles a click by setting all 24 brand label fields of KategoriSmartwatch, with
 * sandiskSmartwatchLabel disabled and the rest enabled. It then launches a new SandiskLoadTask3
 * for the activity. Writing every field each time keeps the resulting state independent of earlier
 * clicks, which may have disabled some other label.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonEListener implements View.OnClickListener {
    /**
     * Activity whose labels are switched and which the Sandisk task receives; set once in the
     * constructor.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonEListener(KategoriSmartwatch activity){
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
        // The sole false in the block, which pairs with the Sandisk task below. The other 23
        // labels, allSmartwatchLabel included, are set true.
        activity.sandiskSmartwatchLabel.setEnabled(false);
        activity.sharpSmartwatchLabel.setEnabled(true);
        activity.toshibaSmartwatchLabel.setEnabled(true);
        activity.dellSmartwatchLabel.setEnabled(true);
        activity.hpSmartwatchLabel.setEnabled(true);
        activity.smartfrenSmartwatchLabel.setEnabled(true);
        activity.sonySmartwatchLabel.setEnabled(true);
        activity.lgSmartwatchLabel.setEnabled(true);
        new SandiskLoadTask3(activity).execute(new String[]{""});
    }

}
