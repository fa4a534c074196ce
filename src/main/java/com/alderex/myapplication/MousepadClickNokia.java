/*
 * Handles a tap on the Nokia label of the KategoriMousepad screen. It sets all 22 labels so only
 * Nokia is disabled and the previously chosen label is enabled again. It then starts
 * NokiaMousepadTask on that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickNokia implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickNokia(KategoriMousepad mousepad) {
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
        this.mousepad.brotherLabel.setEnabled(true);
        this.mousepad.canonLabel.setEnabled(true);
        this.mousepad.epsonLabel.setEnabled(true);
        // Turning off the tapped label marks the active filter, and because disabled views deliver
        // no clicks, it prevents a second load from Nokia.
        this.mousepad.nokiaLabel.setEnabled(false);
        this.mousepad.panasonicLabel.setEnabled(true);
        this.mousepad.sandiskLabel.setEnabled(true);
        this.mousepad.sharpLabel.setEnabled(true);
        this.mousepad.toshibaLabel.setEnabled(true);
        this.mousepad.dellLabel.setEnabled(true);
        this.mousepad.hpLabel.setEnabled(true);
        this.mousepad.smartfrenLabel.setEnabled(true);
        // Each tap builds its own task and passes it the screen and a single empty string as its
        // only argument.
        new NokiaMousepadTask(this.mousepad).execute(new String[]{""});
    }
}
