/*
 * Reacts to a click on the KategoriSmartwatch screen by changing which of its 24 brand label views
 * are enabled, leaving only canonSmartwatchLabel disabled. It then starts a new
 * CanonProductLoader6 bound to the same activity. Each click writes every one of the 24 fields, so
 * the end state is the same no matter which label an earlier click left disabled.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonAListener implements View.OnClickListener {
    /**
     * Activity whose label fields are toggled and which the loader receives; set once in the
     * constructor and never reassigned.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonAListener(KategoriSmartwatch activity){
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
        // This is the only false in the block, and it pairs with the Canon loader started below.
        // allSmartwatchLabel and the other 22 labels are switched back on here.
        activity.canonSmartwatchLabel.setEnabled(false);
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
        new CanonProductLoader6(activity).execute("");
    }

}
