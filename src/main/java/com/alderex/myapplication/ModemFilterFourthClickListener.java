/*
 * Handles a filter tap on KategoriModem by disabling hpLabel as the current choice and re-enabling
 * the other labels, allLabel included. It then starts a new HpModemLoader for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ModemFilterFourthClickListener implements View.OnClickListener {
    final KategoriModem modem;

    ModemFilterFourthClickListener(KategoriModem modem) {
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
        modem.dellLabel.setEnabled(true);
        // Of the labels set here only hpLabel is disabled, which is how the current filter is
        // shown.
        modem.hpLabel.setEnabled(false);
        modem.smartfrenLabel.setEnabled(true);

        // Label states are set before the loader starts, so the new selection already shows while
        // the list reloads.
        new HpModemLoader(modem).execute(new String[]{""});
    }
}
