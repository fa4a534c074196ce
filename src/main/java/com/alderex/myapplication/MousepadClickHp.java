/*
 * Handles a tap on the Hp label of the KategoriMousepad screen. It re-enables the other 21 labels
 * and disables Hp, leaving exactly one label off. It then launches HpMousepadTask with the same
 * screen.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadClickHp implements View.OnClickListener
{
    final KategoriMousepad mousepad;

    MousepadClickHp(KategoriMousepad mousepad) {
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
        // Disabled views receive no clicks, so disabling Hp shows it as selected and blocks
        // another tap from starting a second load.
        this.mousepad.hpLabel.setEnabled(false);
        this.mousepad.smartfrenLabel.setEnabled(true);
        // Each click builds a fresh task and hands it the screen plus a single empty string as its
        // argument.
        new HpMousepadTask(this.mousepad).execute(new String[]{""});
    }
}
