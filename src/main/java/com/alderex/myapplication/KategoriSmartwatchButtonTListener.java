/*
 * Reacts to a click by switching the KategoriSmartwatch activity's 24 brand label views so that
 * only advanSmartwatchLabel is disabled. It then starts a new AdvanProductsLoadTask for that
 * activity. Because every field is assigned each time, a label disabled by another click is
 * re-enabled and the resulting state never depends on earlier clicks.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonTListener implements View.OnClickListener {
    /**
     * Activity owning the labels and passed to the Advan task; fixed at construction.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonTListener(KategoriSmartwatch activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.allSmartwatchLabel.setEnabled(true);
        activity.asusSmartwatchLabel.setEnabled(true);
        activity.oppoSmartwatchLabel.setEnabled(true);
        activity.acerSmartwatchLabel.setEnabled(true);
        activity.huaweiSmartwatchLabel.setEnabled(true);
        // This is the one label turned off in this listener, paired with the Advan task below. The
        // remaining 23, including allSmartwatchLabel, are enabled.
        activity.advanSmartwatchLabel.setEnabled(false);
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
        activity.lgSmartwatchLabel.setEnabled(true);
        new AdvanProductsLoadTask(activity).execute(new String[]{""});
    }

}
