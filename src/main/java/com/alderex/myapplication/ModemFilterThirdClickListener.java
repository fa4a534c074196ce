/*
 * Handles a filter tap on KategoriModem by disabling dellLabel as the current choice and
 * re-enabling the other labels, allLabel included. It then starts a new DellModemLoader for the
 * screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ModemFilterThirdClickListener implements View.OnClickListener {
    final KategoriModem modem;

    ModemFilterThirdClickListener(KategoriModem modem) {
        this.modem = modem;
    }

    @Override
    public void onClick(View v) {
        modem.allLabel.setEnabled(true);
        modem.asusLabel.setEnabled(true);
        modem.oppoLabel.setEnabled(true);
        modem.acerLabel.setEnabled(true);
        modem.huaweiLabel.setEnabled(true);
        modem.advanLabel.setEnabled(true);
        modem.lenovoLabel.setEnabled(true);
        modem.samsungLabel.setEnabled(true);
        modem.vivoLabel.setEnabled(true);
        modem.himaxLabel.setEnabled(true);
        modem.appleLabel.setEnabled(true);
        modem.brotherLabel.setEnabled(true);
        modem.canonLabel.setEnabled(true);
        modem.epsonLabel.setEnabled(true);
        modem.nokiaLabel.setEnabled(true);
        modem.panasonicLabel.setEnabled(true);
        modem.sandiskLabel.setEnabled(true);
        modem.sharpLabel.setEnabled(true);
        modem.toshibaLabel.setEnabled(true);
        // Of the labels set here only dellLabel is disabled, which is how the current filter is
        // shown.
        modem.dellLabel.setEnabled(false);
        modem.hpLabel.setEnabled(true);
        modem.smartfrenLabel.setEnabled(true);

        // Label states are set before the loader starts, so the new selection already shows while
        // the list reloads.
        new DellModemLoader(modem).execute(new String[]{""});
    }
}
