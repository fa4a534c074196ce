/*
 * Handles a tap on the third filter label of the smartwatch screen. It disables that label,
 * enables the other 23, and starts a new load task for that filter. The disabled label marks the
 * active filter and ignores taps until another filter turns it back on.
 */
package com.alderex.myapplication;

import android.view.View;

class SmartwatchBrandTwoClickListener implements  View.OnClickListener {

    final KategoriSmartwatch screen;

    SmartwatchBrandTwoClickListener(KategoriSmartwatch context) {screen = context;}

    @Override
    public void onClick(View v) {
        screen.allSmartwatchLabel.setEnabled(true);
        screen.asusSmartwatchLabel.setEnabled(true);
        // The only label left disabled; every other label is switched back on.
        screen.oppoSmartwatchLabel.setEnabled(false);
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
        // Each tap builds its own task because an AsyncTask can run only once.
        OppoProductTask3 task = new OppoProductTask3(screen);
        task.execute(new String[]{""});
    }
}
