/*
 * Handles a tap on the Dell label of the KategoriMousepad screen. It enables the other 21 labels,
 * so any previously disabled one comes back, and disables Dell. It then launches DellProductsTask
 * on that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickDell implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickDell(KategoriMousepad mousepad) {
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
        this.mousepad.sharpLabel.setEnabled(true);
        this.mousepad.toshibaLabel.setEnabled(true);
        // The one label set to false. Disabled views deliver no click events, so Dell cannot
        // trigger the load again until it is re-enabled.
        this.mousepad.dellLabel.setEnabled(false);
        this.mousepad.hpLabel.setEnabled(true);
        this.mousepad.smartfrenLabel.setEnabled(true);
        // Each tap creates a new task, which gets the screen and a one-element array holding an
        // empty string.
        new DellProductsTask(this.mousepad).execute(new String[]{""});
    }
}
