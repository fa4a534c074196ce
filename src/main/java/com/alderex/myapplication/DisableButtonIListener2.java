/*
 * Makes hpLabel the only disabled one of the 23 labels on the KategoriPonsel screen, then starts
 * an HpProductLoader4 on that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonIListener2 implements View.OnClickListener
{
    /**
     * Screen whose labels are toggled; it is also handed to the loader.
     */
    final KategoriPonsel ponsel;

    DisableButtonIListener2(KategoriPonsel ponsel)
    {
        this.ponsel = ponsel;
    }

    @Override
    public void onClick(View view) {
        // Each label is set explicitly, so whichever label an earlier click disabled is enabled
        // again and only one stays off.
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
        ponsel.hpLabel.setEnabled(false);
        ponsel.smartfrenLabel.setEnabled(true);
        ponsel.sonyLabel.setEnabled(true);

        // A new loader is built on every click, with this screen and a single empty-string
        // argument.
        new HpProductLoader4(ponsel).execute("");
    }
}
