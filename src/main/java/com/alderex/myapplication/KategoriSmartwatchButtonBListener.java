/*
 * Reacts to a click by enabling 23 of the KategoriSmartwatch activity's 24 brand label views and
 * disabling epsonSmartwatchLabel. It then runs a fresh EpsonProductLoadTask built with that
 * activity. Because every field is assigned on each click, a label disabled by an earlier click is
 * always re-enabled, and the outcome is independent of prior state.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriSmartwatchButtonBListener implements View.OnClickListener {
    /**
     * Screen whose labels this listener switches and which is passed to the Epson task; fixed at
     * construction.
     */
    final KategoriSmartwatch activity;

    KategoriSmartwatchButtonBListener(KategoriSmartwatch activity){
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
        // The single label turned off, matching the Epson task launched below. The explicit array
        // argument is equivalent to a varargs call with one element.
        activity.epsonSmartwatchLabel.setEnabled(false);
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
        new EpsonProductLoadTask(activity).execute(new String[]{""});
    }

}
