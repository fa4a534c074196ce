/*
 * Handles a tap on the Advan brand filter of KategoriLaptop. It re-enables the All label and every
 * other brand label, and disables the Advan label so it shows as the current choice. It then
 * starts an AdvanProductLoader on the same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class AdvanFilterListener implements View.OnClickListener{
    /**
     * The screen whose labels are toggled and which is handed to the loader; set once in the
     * constructor and never changed.
     */
    final private KategoriLaptop laptop;
    AdvanFilterListener(KategoriLaptop activity) {
        this.laptop=activity;
    }

    @Override
    public void onClick(View v) {
        // Enable every brand filter except the selected one
        laptop.allLabel.setEnabled(true);
        laptop.asusLabel.setEnabled(true);
        laptop.oppoLabel.setEnabled(true);
        laptop.acerLabel.setEnabled(true);
        laptop.huaweiLabel.setEnabled(true);
        laptop.advanLabel.setEnabled(false);
        laptop.lenovoLabel.setEnabled(true);
        laptop.samsungLabel.setEnabled(true);
        laptop.vivoLabel.setEnabled(true);
        laptop.himaxLabel.setEnabled(true);
        laptop.appleLabel.setEnabled(true);
        laptop.brotherLabel.setEnabled(true);
        laptop.canonLabel.setEnabled(true);
        laptop.epsonLabel.setEnabled(true);
        laptop.nokiaLabel.setEnabled(true);
        laptop.panasonicLabel.setEnabled(true);
        laptop.sandiskLabel.setEnabled(true);
        laptop.sharpLabel.setEnabled(true);
        laptop.toshibaLabel.setEnabled(true);
        laptop.dellLabel.setEnabled(true);
        laptop.hpLabel.setEnabled(true);
        laptop.smartfrenLabel.setEnabled(true);
        laptop.sonyLabel.setEnabled(true);
        // A new task is built per click because an AsyncTask instance can be executed only once.
        new AdvanProductLoader(laptop).execute(new String[]{""});
    }
}
