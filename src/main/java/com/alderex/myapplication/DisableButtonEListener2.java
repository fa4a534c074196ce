/*
 * Makes sandiskLabel the only disabled one of the 23 labels on the KategoriPonsel screen, then
 * starts a SandiskLoadTask2 on that same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonEListener2 implements View.OnClickListener
{
    /**
     * Screen whose labels are toggled; it is also handed to the task.
     */
    final KategoriPonsel ponsel;

    DisableButtonEListener2(KategoriPonsel ponsel)
    {
        this.ponsel = ponsel;
    }

    @Override
    public void onClick(View view) {
        // Each label is set explicitly, so the label an earlier click disabled is enabled again
        // and only one stays off.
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
        ponsel.sandiskLabel.setEnabled(false);
        ponsel.sharpLabel.setEnabled(true);
        ponsel.toshibaLabel.setEnabled(true);
        ponsel.dellLabel.setEnabled(true);
        ponsel.hpLabel.setEnabled(true);
        ponsel.smartfrenLabel.setEnabled(true);
        ponsel.sonyLabel.setEnabled(true);

        // A new task is built on every click, with this screen and a single empty-string argument.
        new SandiskLoadTask2(ponsel).execute("");
    }
}
