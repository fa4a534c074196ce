/*
 * Makes dellLabel the only disabled one of the 23 labels on the KategoriPonsel screen, then starts
 * a DellProductLoader4 on that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonHListener2 implements View.OnClickListener
{
    /**
     * Screen whose labels are toggled; it is also handed to the loader.
     */
    final KategoriPonsel ponsel;

    DisableButtonHListener2(KategoriPonsel ponsel)
    {
        this.ponsel = ponsel;
    }

    @Override
    public void onClick(View view) {
        // All labels are written, not just the one disabled, so any label a previous click turned
        // off is clickable again.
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
        ponsel.dellLabel.setEnabled(false);
        ponsel.hpLabel.setEnabled(true);
        ponsel.smartfrenLabel.setEnabled(true);
        ponsel.sonyLabel.setEnabled(true);

        // A new loader is made per click, built with this screen and run with one empty-string
        // argument.
        new DellProductLoader4(ponsel).execute("");
    }
}
