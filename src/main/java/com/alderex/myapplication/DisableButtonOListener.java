/*
 * Makes allLabel the only disabled one of the 23 labels on the KategoriPonsel screen, then starts
 * a PonselProductLoader on that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonOListener implements View.OnClickListener
{
    /**
     * Screen whose labels are toggled; it is also passed on to the loader.
     */
    final KategoriPonsel ponsel;

    DisableButtonOListener(KategoriPonsel ponsel)
    {
        this.ponsel = ponsel;
    }

    @Override
    public void onClick(View view) {
        // Every label is set, so the brand label an earlier click disabled is enabled again while
        // allLabel is the one switched off.
        ponsel.allLabel.setEnabled(false);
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
        ponsel.smartfrenLabel.setEnabled(true);
        ponsel.sonyLabel.setEnabled(true);

        // A new loader object is built on every click and run with a one-element array holding an
        // empty string.
        new PonselProductLoader(ponsel).execute(new String[]{""});
    }
}
