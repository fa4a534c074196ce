/*
 * Handles a tap on the Himax label of the KategoriMousepad screen. It enables the other 21 labels,
 * so whichever one was selected becomes tappable again, and disables Himax. It then starts
 * HimaxMousepadTask on that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickHimax implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickHimax(KategoriMousepad mousepad) {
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
        // Himax is the only label turned off. A disabled view delivers no clicks, so this listener
        // cannot fire again until another label is chosen.
        this.mousepad.himaxLabel.setEnabled(false);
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
        // A new task instance per tap receives the screen and one empty-string argument, after the
        // label states are already applied.
        new HimaxMousepadTask(this.mousepad).execute(new String[]{""});
    }
}
