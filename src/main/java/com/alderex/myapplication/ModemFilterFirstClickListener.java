/*
 * Handles a filter tap on KategoriModem by disabling sharpLabel as the current choice and
 * re-enabling the other labels, allLabel included. It then starts a new LoadSharpProductTask for
 * the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ModemFilterFirstClickListener implements View.OnClickListener {
    final KategoriModem modem;

    ModemFilterFirstClickListener(KategoriModem modem) {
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
        // Of the labels set here only sharpLabel is disabled, which is how the current filter is
        // shown.
        modem.sharpLabel.setEnabled(false);
        modem.toshibaLabel.setEnabled(true);
        modem.dellLabel.setEnabled(true);
        modem.hpLabel.setEnabled(true);
        modem.smartfrenLabel.setEnabled(true);

        // Label states are set before the task starts, so the new selection already shows while
        // the list reloads.
        new LoadSharpProductTask(modem).execute(new String[]{""});
    }
}
