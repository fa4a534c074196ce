/*
 * Handles a tap on one brand filter of the smartwatch screen by making it the active filter and
 * reloading the product list for it. All 24 filter labels are re-enabled except the tapped one.
 * The tapped label then stays disabled until another filter runs. A new load task is built on
 * every tap because an AsyncTask instance can be executed only once.
 */
package com.alderex.myapplication;

import android.view.View;

class AcerFilterClickListener3 implements  View.OnClickListener {

    final KategoriSmartwatch screen;

    AcerFilterClickListener3(KategoriSmartwatch context) {screen = context;}

    @Override
    public void onClick(View v) {
        screen.allSmartwatchLabel.setEnabled(true);
        screen.asusSmartwatchLabel.setEnabled(true);
        screen.oppoSmartwatchLabel.setEnabled(true);
        // A disabled view does not deliver clicks, so tapping the active filter again starts no
        // second reload.
        screen.acerSmartwatchLabel.setEnabled(false);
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
        AcerProductsLoadTask task = new AcerProductsLoadTask(screen);
        // The parameter has to be a String array: the task casts its parameters to String[], and
        // the empty string itself is never read.
        task.execute(new String[]{""});
    }
}
