/*
 * Handles a tap on the second filter label of the smartwatch screen. It disables that label,
 * re-enables the other 23 so any of them can be chosen next, and starts a new loader for that
 * filter. Disabling the chosen label is what shows it as current and keeps further taps on it from
 * starting another load.
 */
package com.alderex.myapplication;

import android.view.View;

class SmartwatchBrandOneClickListener implements  View.OnClickListener {

    final KategoriSmartwatch screen;

    SmartwatchBrandOneClickListener(KategoriSmartwatch context) {screen = context;}

    @Override
    public void onClick(View v) {
        screen.allSmartwatchLabel.setEnabled(true);
        // The only label set to false here; every other line turns a label back on.
        screen.asusSmartwatchLabel.setEnabled(false);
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
        // A fresh loader is created for each tap, so no instance is started twice.
        AsusProductLoader6 task = new AsusProductLoader6(screen);
        task.execute("");
    }
}
