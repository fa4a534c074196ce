/*
 * On click, enables 23 brand label views on KategoriSmartwatch, disables panasonicSmartwatchLabel,
 * and starts a new PanasonicProductTask2 for that activity. Every one of the 24 fields is written
 * each time, so a label that a different click disabled is restored. Only the Panasonic label is
 * left disabled afterwards.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonDListener implements View.OnClickListener {
    /**
     * Screen that owns the toggled labels and is given to the Panasonic task; fixed at
     * construction.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonDListener(KategoriSmartwatch activity){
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
        // This is the only disabled label in this listener, and it matches the Panasonic task
        // started below. allSmartwatchLabel is re-enabled along with the rest.
        activity.panasonicSmartwatchLabel.setEnabled(false);
        activity.sandiskSmartwatchLabel.setEnabled(true);
        activity.sharpSmartwatchLabel.setEnabled(true);
        activity.toshibaSmartwatchLabel.setEnabled(true);
        activity.dellSmartwatchLabel.setEnabled(true);
        activity.hpSmartwatchLabel.setEnabled(true);
        activity.smartfrenSmartwatchLabel.setEnabled(true);
        activity.sonySmartwatchLabel.setEnabled(true);
        activity.lgSmartwatchLabel.setEnabled(true);
        new PanasonicProductTask2(activity).execute(new String[]{""});
    }

}
