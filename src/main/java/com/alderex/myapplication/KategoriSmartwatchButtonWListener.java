/*
 * Reacts to a click by enabling every brand label view of KategoriSmartwatch except
 * vivoSmartwatchLabel, which is disabled. It then starts a new LoadVivoProductsTask3 for the
 * activity. All 24 fields are assigned on each click, so the end state never depends on which
 * label a previous click disabled.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonWListener implements View.OnClickListener {
    /**
     * Screen owning the labels and passed to the Vivo task; fixed at construction and never
     * reassigned.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonWListener(KategoriSmartwatch activity){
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
        // This is the sole false value here, matching the Vivo task below. allSmartwatchLabel and
        // the remaining labels are switched on.
        activity.vivoSmartwatchLabel.setEnabled(false);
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
        new LoadVivoProductsTask3(activity).execute(new String[]{""});
    }

}
