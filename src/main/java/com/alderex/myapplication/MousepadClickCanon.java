/*
 * Handles a tap on the Canon label of the KategoriMousepad screen. It re-enables every other label
 * and disables only Canon, which clears whatever filter was marked before. It then starts
 * CanonProductsTask with the shared screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickCanon implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickCanon(KategoriMousepad mousepad) {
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
        // Canon alone is switched off here. Since a disabled view ignores taps, no second load
        // starts from this label while it is selected.
        this.mousepad.canonLabel.setEnabled(false);
        this.mousepad.epsonLabel.setEnabled(true);
        this.mousepad.nokiaLabel.setEnabled(true);
        this.mousepad.panasonicLabel.setEnabled(true);
        this.mousepad.sandiskLabel.setEnabled(true);
        this.mousepad.sharpLabel.setEnabled(true);
        this.mousepad.toshibaLabel.setEnabled(true);
        this.mousepad.dellLabel.setEnabled(true);
        this.mousepad.hpLabel.setEnabled(true);
        this.mousepad.smartfrenLabel.setEnabled(true);
        // Started after all 22 label states are set, with a new task per click and a single
        // empty-string argument.
        new CanonProductsTask(this.mousepad).execute(new String[]{""});
    }
}
