/*
 * Makes smartfrenLabel the only disabled one of the 23 labels on the KategoriPonsel screen, then
 * starts a SmartfrenLoadTask2 on that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonJListener2 implements View.OnClickListener
{
    /**
     * Screen whose labels are toggled; it is also handed to the task.
     */
    final KategoriPonsel ponsel;

    DisableButtonJListener2(KategoriPonsel ponsel)
    {
        this.ponsel = ponsel;
    }

    @Override
    public void onClick(View view) {
        // Setting every label, not only the disabled one, undoes whatever label a previous click
        // had turned off.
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
        ponsel.panasonicLabel.setEnabled(true);
        ponsel.sandiskLabel.setEnabled(true);
        ponsel.sharpLabel.setEnabled(true);
        ponsel.toshibaLabel.setEnabled(true);
        ponsel.dellLabel.setEnabled(true);
        ponsel.hpLabel.setEnabled(true);
        ponsel.smartfrenLabel.setEnabled(false);
        ponsel.sonyLabel.setEnabled(true);

        // A new task is created for each click, built with this screen and run with one
        // empty-string argument.
        new SmartfrenLoadTask2(ponsel).execute("");
    }
}
