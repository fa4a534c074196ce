/*
 * Handles a tap on the Samsung label of the KategoriMousepad screen. It resets all 22 labels so
 * that only Samsung stays disabled and the prior selection is restored. It then starts
 * MousepadSamsungLoader with the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickSamsung implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickSamsung(KategoriMousepad mousepad) {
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
        // Disabled views receive no clicks, so turning Samsung off shows it as selected and stops
        // it from triggering the load again.
        this.mousepad.samsungLabel.setEnabled(false);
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
        // Each click constructs a new loader, passing the screen and a single empty string as its
        // only argument.
        new MousepadSamsungLoader(this.mousepad).execute(new String[]{""});
    }
}
