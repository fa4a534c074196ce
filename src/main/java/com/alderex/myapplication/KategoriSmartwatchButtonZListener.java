/*
 * Reacts to a click by enabling 23 of the KategoriSmartwatch activity's brand label fields and
 * disabling brotherSmartwatchLabel. It then starts a new BrotherProductLoader6 for that activity.
 * All 24 fields are written on each click, so a label left disabled by any previous click is
 * restored and the result never depends on history.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonZListener implements View.OnClickListener {
    /**
     * Activity owning the switched labels and handed to the Brother loader; fixed at construction.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonZListener(KategoriSmartwatch activity){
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
        // This is the single disabled label, paired with the Brother loader below.
        // allSmartwatchLabel and the remaining 22 labels are enabled.
        activity.brotherSmartwatchLabel.setEnabled(false);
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
        new BrotherProductLoader6(activity).execute("");
    }

}
