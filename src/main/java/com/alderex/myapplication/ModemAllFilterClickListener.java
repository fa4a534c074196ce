/*
 * Handles a tap on the All filter of KategoriModem: allLabel is disabled to mark it as the current
 * choice, every brand label is re-enabled, and a new AllModemLoadTask reloads the list with
 * enabled modems of every brand.
 */
package com.alderex.myapplication;

import android.view.View;

class ModemAllFilterClickListener implements View.OnClickListener {
    final KategoriModem modem;

    ModemAllFilterClickListener(KategoriModem modem) {
        this.modem = modem;
    }

    @Override
    public void onClick(View v) {
        // Only this label ends up disabled, so the disabled label is the one that reads as
        // selected.
        modem.allLabel.setEnabled(false);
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
        modem.hpLabel.setEnabled(true);
        modem.smartfrenLabel.setEnabled(true);

        // A fresh task is built for each tap, since an AsyncTask instance can execute only once.
        new AllModemLoadTask(modem).execute(new String[]{""});
    }
}
