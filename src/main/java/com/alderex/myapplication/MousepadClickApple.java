/*
 * Handles a tap on the Apple label of the KategoriMousepad screen. It sets all 22 labels in one
 * pass, leaving only Apple disabled so the previous choice becomes tappable again. It then starts
 * AppleMousepadLoadTask on that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickApple implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickApple(KategoriMousepad mousepad) {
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
        // Disabling the chosen label marks it as the current filter, and because a disabled view
        // gets no clicks, it cannot start a duplicate load.
        this.mousepad.appleLabel.setEnabled(false);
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
        // The labels are already updated when this runs, and a new task instance gets the screen
        // and a one-element empty-string array.
        new AppleMousepadLoadTask(this.mousepad).execute(new String[]{""});
    }
}
