package com.alderex.myapplication;

import android.view.View;

/**
 * Acer filter. Only the Acer label is disabled, marking it current; AcerModemLoadTask then lists
 * enabled ACER modems.
 */
class AcerFilterClickListener implements View.OnClickListener {
    final KategoriModem modem;

    AcerFilterClickListener(KategoriModem modem) {
        this.modem = modem;
    }

    @Override
    public void onClick(View v) {
        modem.allLabel.setEnabled(true);
        modem.asusLabel.setEnabled(true);
        modem.oppoLabel.setEnabled(true);
        // This is the only disabled label; the other 21 are re-enabled so a different filter can
        // be chosen.
        modem.acerLabel.setEnabled(false);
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

        new AcerModemLoadTask(modem).execute(new String[]{""});
    }
}
