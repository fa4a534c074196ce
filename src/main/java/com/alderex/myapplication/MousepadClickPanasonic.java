/*
 * Handles a tap on the Panasonic label of the KategoriMousepad screen. It enables the other 21
 * labels, so whatever was selected before becomes tappable again, and disables Panasonic. It then
 * runs MousepadPanasonicLoader on that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickPanasonic implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickPanasonic(KategoriMousepad mousepad) {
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
        // This single false marks Panasonic as the current choice. Since a disabled view delivers
        // no clicks, repeated taps cannot start duplicate loads.
        this.mousepad.panasonicLabel.setEnabled(false);
        this.mousepad.sandiskLabel.setEnabled(true);
        this.mousepad.sharpLabel.setEnabled(true);
        this.mousepad.toshibaLabel.setEnabled(true);
        this.mousepad.dellLabel.setEnabled(true);
        this.mousepad.hpLabel.setEnabled(true);
        this.mousepad.smartfrenLabel.setEnabled(true);
        // A fresh loader is created for every click and gets the shared screen and a one-element
        // array holding an empty string.
        new MousepadPanasonicLoader(this.mousepad).execute(new String[]{""});
    }
}
