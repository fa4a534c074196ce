/*
 * On click, enables 23 brand label fields of KategoriSmartwatch, disables lenovoSmartwatchLabel,
 * and runs a new LenovoProductTask3 bound to the activity. Since all 24 fields are written
 * explicitly, a label left disabled by a previous click is restored. The outcome is the same
 * whatever the prior state was.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonUListener implements View.OnClickListener {
    /**
     * Screen whose label fields are switched and which the Lenovo task receives; set once in the
     * constructor.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonUListener(KategoriSmartwatch activity){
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
        // This is the single false in the block, matching the Lenovo task started below.
        // allSmartwatchLabel and the other 22 labels are set true.
        activity.lenovoSmartwatchLabel.setEnabled(false);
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
        activity.lgSmartwatchLabel.setEnabled(true);
        new LenovoProductTask3(activity).execute(new String[]{""});
    }

}
