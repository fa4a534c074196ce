/*
 * Responds to a click on the powerbank screen by enabling all 22 brand labels except appleLabel,
 * which it disables, and then starting an ApplePowerbankLoadTask. A disabled view delivers no
 * clicks, so the selected appleLabel cannot be triggered again. The other option handlers shown
 * re-enable it once a different label is chosen.
 */
package com.alderex.myapplication;

import android.view.View;

class PowerbankSeventhOptionListener implements View.OnClickListener {
    final KategoriPowerbank powerbank;

    PowerbankSeventhOptionListener(KategoriPowerbank powerbank) {
        this.powerbank = powerbank;
    }

    @Override
    public void onClick(View view) {
        powerbank.allLabel.setEnabled(true);
        powerbank.asusLabel.setEnabled(true);
        powerbank.oppoLabel.setEnabled(true);
        powerbank.acerLabel.setEnabled(true);
        powerbank.huaweiLabel.setEnabled(true);
        powerbank.advanLabel.setEnabled(true);
        powerbank.lenovoLabel.setEnabled(true);
        powerbank.samsungLabel.setEnabled(true);
        powerbank.vivoLabel.setEnabled(true);
        powerbank.himaxLabel.setEnabled(true);
        powerbank.appleLabel.setEnabled(false);
        powerbank.brotherLabel.setEnabled(true);
        powerbank.canonLabel.setEnabled(true);
        powerbank.epsonLabel.setEnabled(true);
        powerbank.nokiaLabel.setEnabled(true);
        powerbank.panasonicLabel.setEnabled(true);
        powerbank.sandiskLabel.setEnabled(true);
        powerbank.sharpLabel.setEnabled(true);
        powerbank.toshibaLabel.setEnabled(true);
        powerbank.dellLabel.setEnabled(true);
        powerbank.hpLabel.setEnabled(true);
        powerbank.smartfrenLabel.setEnabled(true);
        // A fresh ApplePowerbankLoadTask is made for each click, because an AsyncTask instance can
        // execute only once; its argument is a single empty string.
        new ApplePowerbankLoadTask(powerbank).execute(new String[]{""});
    }
}
