/*
 * Handles a tap on the Acer label of the KategoriMousepad screen. It re-enables the other 21
 * labels, including whichever one was chosen before, and disables Acer. It then starts
 * AcerMousepadLoadTask on that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickAcer implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickAcer(KategoriMousepad mousepad) {
        this.mousepad = mousepad;
    }

    @Override
    public void onClick(View v) {
        this.mousepad.allLabel.setEnabled(true);
        this.mousepad.asusLabel.setEnabled(true);
        this.mousepad.oppoLabel.setEnabled(true);
        // A disabled view delivers no clicks, so Acer cannot be tapped again until another
        // listener re-enables it.
        this.mousepad.acerLabel.setEnabled(false);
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
        // A new task object is built on each click and gets the screen plus a single empty string
        // as its only argument.
        new AcerMousepadLoadTask(this.mousepad).execute(new String[]{""});
    }
}
