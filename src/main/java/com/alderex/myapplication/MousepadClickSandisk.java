/*
 * Handles a tap on the Sandisk label of the KategoriMousepad screen. It re-enables the other 21
 * labels and disables Sandisk, which leaves exactly one label off. It then launches
 * MousepadSandiskLoader on that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickSandisk implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickSandisk(KategoriMousepad mousepad) {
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
        // Only Sandisk is set false. A disabled view ignores taps, so this listener stays idle
        // until a different label re-enables Sandisk.
        this.mousepad.sandiskLabel.setEnabled(false);
        this.mousepad.sharpLabel.setEnabled(true);
        this.mousepad.toshibaLabel.setEnabled(true);
        this.mousepad.dellLabel.setEnabled(true);
        this.mousepad.hpLabel.setEnabled(true);
        this.mousepad.smartfrenLabel.setEnabled(true);
        // A new loader instance is created per tap and receives the screen and one empty-string
        // argument.
        new MousepadSandiskLoader(this.mousepad).execute(new String[]{""});
    }
}
