/*
 * Makes epsonLabel the only disabled one of the 23 labels on the KategoriPonsel screen, then
 * starts an EpsonProductLoader3 on that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonBListener2 implements View.OnClickListener
{
    /**
     * Screen whose labels are toggled; it is also passed on to the loader.
     */
    final KategoriPonsel ponsel;

    DisableButtonBListener2(KategoriPonsel ponsel)
    {
        this.ponsel = ponsel;
    }

    @Override
    public void onClick(View view) {
        // Each label is set, not just the one turned off, so whichever label an earlier click
        // disabled is enabled again.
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
        ponsel.epsonLabel.setEnabled(false);
        ponsel.nokiaLabel.setEnabled(true);
        ponsel.panasonicLabel.setEnabled(true);
        ponsel.sandiskLabel.setEnabled(true);
        ponsel.sharpLabel.setEnabled(true);
        ponsel.toshibaLabel.setEnabled(true);
        ponsel.dellLabel.setEnabled(true);
        ponsel.hpLabel.setEnabled(true);
        ponsel.smartfrenLabel.setEnabled(true);
        ponsel.sonyLabel.setEnabled(true);

        // A fresh loader is made on each click, built with this screen and run with a single
        // empty-string argument.
        new EpsonProductLoader3(ponsel).execute("");
    }
}
