/*
 * Handles a tap on the Vivo label of the KategoriMousepad screen. It enables the other 21 labels,
 * so the previous selection becomes tappable again, and disables Vivo. It then starts
 * LoadVivoMousepadTask on the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickVivo implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickVivo(KategoriMousepad mousepad) {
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
        // Disabling Vivo marks it as the current filter, and because a disabled view ignores
        // clicks, no second load can start from it.
        this.mousepad.vivoLabel.setEnabled(false);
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
        // Each tap creates a new task and passes it the screen and a one-element array holding an
        // empty string.
        new LoadVivoMousepadTask(this.mousepad).execute(new String[]{""});
    }
}
