/*
 * Handles the tap on the all-brands filter of the smartwatch screen. Of the 24 filter labels, it
 * disables only this one and re-enables the rest, which marks it as the current filter. It then
 * reloads the list with every enabled smartwatch product, whatever the brand.
 */
package com.alderex.myapplication;

import android.view.View;

class ShowAllSmartwatchClickListener implements  View.OnClickListener {

    final KategoriSmartwatch screen;

    ShowAllSmartwatchClickListener(KategoriSmartwatch context) {screen = context;}

    @Override
    public void onClick(View v) {
        // A disabled view delivers no clicks, so this filter cannot start a second reload until
        // another filter re-enables it.
        screen.allSmartwatchLabel.setEnabled(false);
        screen.asusSmartwatchLabel.setEnabled(true);
        screen.oppoSmartwatchLabel.setEnabled(true);
        screen.acerSmartwatchLabel.setEnabled(true);
        screen.huaweiSmartwatchLabel.setEnabled(true);
        screen.advanSmartwatchLabel.setEnabled(true);
        screen.lenovoSmartwatchLabel.setEnabled(true);
        screen.samsungSmartwatchLabel.setEnabled(true);
        screen.vivoSmartwatchLabel.setEnabled(true);
        screen.himaxSmartwatchLabel.setEnabled(true);
        screen.appleSmartwatchLabel.setEnabled(true);
        screen.brotherSmartwatchLabel.setEnabled(true);
        screen.canonSmartwatchLabel.setEnabled(true);
        screen.epsonSmartwatchLabel.setEnabled(true);
        screen.nokiaSmartwatchLabel.setEnabled(true);
        screen.panasonicSmartwatchLabel.setEnabled(true);
        screen.sandiskSmartwatchLabel.setEnabled(true);
        screen.sharpSmartwatchLabel.setEnabled(true);
        screen.toshibaSmartwatchLabel.setEnabled(true);
        screen.dellSmartwatchLabel.setEnabled(true);
        screen.hpSmartwatchLabel.setEnabled(true);
        screen.smartfrenSmartwatchLabel.setEnabled(true);
        screen.sonySmartwatchLabel.setEnabled(true);
        screen.lgSmartwatchLabel.setEnabled(true);
        // A new task is made on each tap because an AsyncTask can be executed only once.
        SmartwatchProductsLoadTask task = new SmartwatchProductsLoadTask(screen);
        // The task casts its parameters to String[], so a real String array must be passed; its
        // single empty string is never read.
        task.execute(new String[]{""});
    }
}
