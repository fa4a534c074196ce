/*
 * Handles a tap on the "all" label of the KategoriMousepad screen. It disables that label and
 * enables all 21 brand labels, so any brand filter chosen earlier can be tapped again. It then
 * starts AllMousepadLoadTask on the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickAll implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickAll(KategoriMousepad mousepad) {
        this.mousepad = mousepad;
    }

    @Override
    public void onClick(View v) {
        // This is the one label this listener turns off, so a repeated tap on "all" fires no
        // second load while it stays selected.
        this.mousepad.allLabel.setEnabled(false);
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
        this.mousepad.smartfrenLabel.setEnabled(true);
        // A fresh task is created per tap and handed the shared screen and one empty string as its
        // argument array.
        new AllMousepadLoadTask(this.mousepad).execute(new String[]{""});
    }
}
