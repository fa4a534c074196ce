/*
 * Handles a tap on the Lenovo label of the KategoriMousepad screen. It enables the other 21
 * labels, which restores any label disabled by an earlier choice, and disables Lenovo. It then
 * starts LenovoMousepadTask on the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickLenovo implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickLenovo(KategoriMousepad mousepad) {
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
        // Only Lenovo is set false here. Because a disabled view ignores taps, repeated presses
        // cannot queue extra loads.
        this.mousepad.lenovoLabel.setEnabled(false);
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
        // A new task is created on every click, receiving the screen and a one-element
        // empty-string array.
        new LenovoMousepadTask(this.mousepad).execute(new String[]{""});
    }
}
