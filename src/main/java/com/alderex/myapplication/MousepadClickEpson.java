/*
 * Handles a tap on the Epson label of the KategoriMousepad screen. It resets all 22 labels so that
 * only Epson ends up disabled and the prior choice is enabled again. It then runs
 * EpsonProductsTask on the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickEpson implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickEpson(KategoriMousepad mousepad) {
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
        // Disabling Epson marks the current filter, and since a disabled view gets no clicks, it
        // stops duplicate loads from repeat taps.
        this.mousepad.epsonLabel.setEnabled(false);
        this.mousepad.nokiaLabel.setEnabled(true);
        this.mousepad.panasonicLabel.setEnabled(true);
        this.mousepad.sandiskLabel.setEnabled(true);
        this.mousepad.sharpLabel.setEnabled(true);
        this.mousepad.toshibaLabel.setEnabled(true);
        this.mousepad.dellLabel.setEnabled(true);
        this.mousepad.hpLabel.setEnabled(true);
        this.mousepad.smartfrenLabel.setEnabled(true);
        // A separate task is constructed per click, passing the screen and a single empty string
        // as its only argument.
        new EpsonProductsTask(this.mousepad).execute(new String[]{""});
    }
}
