/*
 * Makes oppoLabel the only disabled one of the 23 labels on the KategoriPonsel screen, then starts
 * a LoadOppoProductsTask2 on that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonQListener implements View.OnClickListener
{
    /**
     * Screen whose labels are toggled; it is also passed on to the task.
     */
    final KategoriPonsel ponsel;

    DisableButtonQListener(KategoriPonsel ponsel)
    {
        this.ponsel = ponsel;
    }

    @Override
    public void onClick(View view) {
        // All labels are set explicitly, so the label an earlier click disabled is enabled again
        // and only one stays off.
        ponsel.allLabel.setEnabled(true);
        ponsel.asusLabel.setEnabled(true);
        ponsel.oppoLabel.setEnabled(false);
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

        // A new task object is built on every click and run with a one-element array holding an
        // empty string.
        new LoadOppoProductsTask2(ponsel).execute(new String[]{""});
    }
}
