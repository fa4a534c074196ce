/*
 * Makes asusLabel the only disabled one of the 23 labels on the KategoriPonsel screen, then starts
 * an AsusProductLoader4 on that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonPListener implements View.OnClickListener
{
    /**
     * Screen whose labels are toggled; it is also passed on to the loader.
     */
    final KategoriPonsel ponsel;

    DisableButtonPListener(KategoriPonsel ponsel)
    {
        this.ponsel = ponsel;
    }

    @Override
    public void onClick(View view) {
        // Each label is written, not just the one disabled, so any label turned off by a previous
        // click becomes clickable again.
        ponsel.allLabel.setEnabled(true);
        ponsel.asusLabel.setEnabled(false);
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
        new AsusProductLoader4(ponsel).execute(new String[]{""});
    }
}
