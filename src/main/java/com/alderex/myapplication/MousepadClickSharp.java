/*
 * Handles a tap on the Sharp label of the KategoriMousepad screen. It enables the other 21 labels,
 * so any previously disabled one comes back, and disables Sharp. It then starts
 * MousepadSharpLoader on the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickSharp implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickSharp(KategoriMousepad mousepad) {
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
        this.mousepad.nokiaLabel.setEnabled(true);
        this.mousepad.panasonicLabel.setEnabled(true);
        this.mousepad.sandiskLabel.setEnabled(true);
        // Turning Sharp off marks the active filter, and because disabled views get no clicks, it
        // stops repeat taps from starting a second load.
        this.mousepad.sharpLabel.setEnabled(false);
        this.mousepad.toshibaLabel.setEnabled(true);
        this.mousepad.dellLabel.setEnabled(true);
        this.mousepad.hpLabel.setEnabled(true);
        this.mousepad.smartfrenLabel.setEnabled(true);
        // Every click builds its own loader and hands it the screen plus a single empty string as
        // its only argument.
        new MousepadSharpLoader(this.mousepad).execute(new String[]{""});
    }
}
