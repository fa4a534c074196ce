/*
 * Handles a tap on the Smartfren label of the KategoriMousepad screen. It sets all 22 labels so
 * that only Smartfren is disabled and the earlier choice becomes tappable again. It then starts
 * LoadSmartfrenMousepadTask with that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickSmartfren implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickSmartfren(KategoriMousepad mousepad) {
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
        this.mousepad.dellLabel.setEnabled(true);
        this.mousepad.hpLabel.setEnabled(true);
        // Smartfren is the one label switched off. A disabled view delivers no clicks, so it
        // cannot launch the load again until another label re-enables it.
        this.mousepad.smartfrenLabel.setEnabled(false);
        // A new task is made on each tap, after the labels are set, and gets the screen and a
        // one-element empty-string array.
        new LoadSmartfrenMousepadTask(this.mousepad).execute(new String[]{""});
    }
}
