/*
 * Handles a tap on the Brother label of the KategoriMousepad screen. It enables the other 21
 * labels, so the earlier selection can be tapped again, and disables Brother. It then starts
 * BrotherProductsTask on the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickBrother implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickBrother(KategoriMousepad mousepad) {
        this.mousepad = mousepad;
    }

    @Override
    public void onClick(View v) {
        this.mousepad.allLabel.setEnabled(true);
        this.mousepad.asusLabel.setEnabled(true);
        this.mousepad.oppoLabel.setEnabled(true);
        this.mousepad.acerLabel.setEnabled(true);
        this.mousepad.huaweiLabel.setEnabled(true);
        this.mousepad.advanLabel.setEnabled(true);
        this.mousepad.lenovoLabel.setEnabled(true);
        this.mousepad.samsungLabel.setEnabled(true);
        this.mousepad.vivoLabel.setEnabled(true);
        this.mousepad.himaxLabel.setEnabled(true);
        this.mousepad.appleLabel.setEnabled(true);
        // Turning off the tapped label shows it as selected and blocks further clicks on it,
        // because disabled views receive none.
        this.mousepad.brotherLabel.setEnabled(false);
        this.mousepad.canonLabel.setEnabled(true);
        this.mousepad.epsonLabel.setEnabled(true);
        this.mousepad.nokiaLabel.setEnabled(true);
        this.mousepad.panasonicLabel.setEnabled(true);
        this.mousepad.sandiskLabel.setEnabled(true);
        this.mousepad.sharpLabel.setEnabled(true);
        this.mousepad.toshibaLabel.setEnabled(true);
        this.mousepad.dellLabel.setEnabled(true);
        this.mousepad.hpLabel.setEnabled(true);
        this.mousepad.smartfrenLabel.setEnabled(true);
        // A new task is made for every tap and receives the screen plus one empty string as its
        // argument.
        new BrotherProductsTask(this.mousepad).execute(new String[]{""});
    }
}
