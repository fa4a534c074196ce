/*
 * On a click, disables only huaweiLabel on KategoriPonsel, enables allLabel and every other brand
 * label, and then starts a new LoadHuaweiProductsTask3 for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class PonselFilterOneListener implements View.OnClickListener {
    final KategoriPonsel ponsel;

    PonselFilterOneListener(KategoriPonsel ponsel) {
        this.ponsel = ponsel;
    }

    @Override
    public void onClick(View v) {
        // All 23 labels are set on each click, so a label that an earlier filter left disabled,
        // such as appleLabel after the Apple filter, is enabled again.
        ponsel.allLabel.setEnabled(true);
        ponsel.asusLabel.setEnabled(true);
        ponsel.oppoLabel.setEnabled(true);
        ponsel.acerLabel.setEnabled(true);
        ponsel.huaweiLabel.setEnabled(false);
        ponsel.advanLabel.setEnabled(true);
        ponsel.lenovoLabel.setEnabled(true);
        ponsel.samsungLabel.setEnabled(true);
        ponsel.vivoLabel.setEnabled(true);
        ponsel.himaxLabel.setEnabled(true);
        ponsel.appleLabel.setEnabled(true);
        ponsel.brotherLabel.setEnabled(true);
        ponsel.canonLabel.setEnabled(true);
        ponsel.epsonLabel.setEnabled(true);
        ponsel.nokiaLabel.setEnabled(true);
        ponsel.panasonicLabel.setEnabled(true);
        ponsel.sandiskLabel.setEnabled(true);
        ponsel.sharpLabel.setEnabled(true);
        ponsel.toshibaLabel.setEnabled(true);
        ponsel.dellLabel.setEnabled(true);
        ponsel.hpLabel.setEnabled(true);
        ponsel.smartfrenLabel.setEnabled(true);
        ponsel.sonyLabel.setEnabled(true);

        // A new task object is built on every click and given a one-element array holding an empty
        // string.
        new LoadHuaweiProductsTask3(ponsel).execute(new String[]{""});
    }
}
