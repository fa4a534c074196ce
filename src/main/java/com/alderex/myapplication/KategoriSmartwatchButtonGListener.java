/*
 * On click, enables every brand label field of KategoriSmartwatch except toshibaSmartwatchLabel,
 * which is disabled, then runs a new ToshibaLoadTask2 for that activity. All 24 fields are written
 * explicitly, so whichever label a previous click disabled is turned back on. The final state
 * therefore does not depend on earlier clicks.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonGListener implements View.OnClickListener {
    /**
     * Activity owning the toggled labels and supplied to the Toshiba task; fixed at construction.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonGListener(KategoriSmartwatch activity){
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
        // This is the single false value here, paired with the Toshiba task below.
        // allSmartwatchLabel and the other 22 labels are enabled.
        activity.toshibaSmartwatchLabel.setEnabled(false);
        activity.dellSmartwatchLabel.setEnabled(true);
        activity.hpSmartwatchLabel.setEnabled(true);
        activity.smartfrenSmartwatchLabel.setEnabled(true);
        activity.sonySmartwatchLabel.setEnabled(true);
        activity.lgSmartwatchLabel.setEnabled(true);
        new ToshibaLoadTask2(activity).execute(new String[]{""});
    }

}
