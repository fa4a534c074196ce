/*
 * Handles a tap on the Oppo label of the KategoriMousepad screen. It re-enables the other 21
 * labels, clearing the earlier selection, and disables Oppo. It then starts MousepadOppoLoader on
 * the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickOppo implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickOppo(KategoriMousepad mousepad) {
        this.mousepad = mousepad;
    }

    @Override
    public void onClick(View v) {
        this.mousepad.allLabel.setEnabled(true);
        this.mousepad.asusLabel.setEnabled(true);
        // Oppo is the only label turned off. A disabled view gets no clicks, so it cannot be
        // tapped again until another listener re-enables it.
        this.mousepad.oppoLabel.setEnabled(false);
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
        // A new loader object is made per click and receives the screen plus one empty-string
        // argument, after all label states are updated.
        new MousepadOppoLoader(this.mousepad).execute(new String[]{""});
    }
}
