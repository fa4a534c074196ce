/*
 * Makes panasonicLabel the only disabled one of the 23 labels on the KategoriPonsel screen, then
 * starts a PanasonicLoadTask on that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonDListener2 implements View.OnClickListener
{
    /**
     * Screen whose labels are toggled; it is also handed to the task.
     */
    final KategoriPonsel ponsel;

    DisableButtonDListener2(KategoriPonsel ponsel)
    {
        this.ponsel = ponsel;
    }

    @Override
    public void onClick(View view) {
        // All labels are written, not just the one disabled, so any label turned off by a previous
        // click is enabled again.
        ponsel.allLabel.setEnabled(true);
        ponsel.asusLabel.setEnabled(true);
        ponsel.oppoLabel.setEnabled(true);
        ponsel.acerLabel.setEnabled(true);
        ponsel.huaweiLabel.setEnabled(true);
        ponsel.advanLabel.setEnabled(true);
        ponsel.lenovoLabel.setEnabled(true);
        ponsel.samsungLabel.setEnabled(true);
        ponsel.vivoLabel.setEnabled(true);
        ponsel.himaxLabel.setEnabled(true);
        ponsel.appleLabel.setEnabled(true);
        ponsel.brotherLabel.setEnabled(true);
        ponsel.canonLabel.setEnabled(true);
        ponsel.epsonLabel.setEnabled(true);
        ponsel.nokiaLabel.setEnabled(true);
        ponsel.panasonicLabel.setEnabled(false);
        ponsel.sandiskLabel.setEnabled(true);
        ponsel.sharpLabel.setEnabled(true);
        ponsel.toshibaLabel.setEnabled(true);
        ponsel.dellLabel.setEnabled(true);
        ponsel.hpLabel.setEnabled(true);
        ponsel.smartfrenLabel.setEnabled(true);
        ponsel.sonyLabel.setEnabled(true);

        // A new task is created per click, built with this screen and run with one empty-string
        // argument.
        new PanasonicLoadTask(ponsel).execute("");
    }
}
