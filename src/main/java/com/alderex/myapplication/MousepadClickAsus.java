/*
 * Handles a tap on the Asus label of the KategoriMousepad screen. It re-enables the other 21
 * labels and disables Asus, so exactly one label is ever off after a tap here. It then launches
 * AsusMousepadLoadTask with the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickAsus implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickAsus(KategoriMousepad mousepad) {
        this.mousepad = mousepad;
    }

    @Override
    public void onClick(View v) {
        this.mousepad.allLabel.setEnabled(true);
        // The only false in this listener. A disabled view delivers no clicks, so tapping Asus
        // again does nothing until another label is picked.
        this.mousepad.asusLabel.setEnabled(false);
        this.mousepad.oppoLabel.setEnabled(true);
        this.mousepad.acerLabel.setEnabled(true);
        this.mousepad.huaweiLabel.setEnabled(true);
        this.mousepad.advanLabel.setEnabled(true);
        this.mousepad.lenovoLabel.setEnabled(true);
        this.mousepad.samsungLabel.setEnabled(true);
        this.mousepad.vivoLabel.setEnabled(true);
        this.mousepad.himaxLabel.setEnabled(true);
        this.mousepad.appleLabel.setEnabled(true);
        this.mousepad.brotherLabel.setEnabled(true);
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
        // Each click builds its own task, passing the screen and a single empty string as the only
        // argument.
        new AsusMousepadLoadTask(this.mousepad).execute(new String[]{""});
    }
}
