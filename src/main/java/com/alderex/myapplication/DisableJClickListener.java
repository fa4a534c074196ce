/*
 * On each click, writes the enabled flag of all 24 brand labels on the KategoriProyektor screen,
 * leaving only smartfrenProyektorLabel disabled, then starts a SmartfrenProductLoader2 for that
 * screen. Setting every label unconditionally clears whatever disabled state an earlier click left
 * behind. The labels change before the loader is created.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableJClickListener implements View.OnClickListener
{
    /**
     * Screen that owns the labels and is handed to the loader; final, assigned in the constructor.
     */
    final KategoriProyektor proyektor;
    DisableJClickListener(KategoriProyektor context) {
        super();
        proyektor = context;

    }

    @Override
    public void onClick(View v)
    {
        proyektor.allProyektorLabel.setEnabled(true);
        proyektor.asusProyektorLabel.setEnabled(true);
        proyektor.oppoProyektorLabel.setEnabled(true);
        proyektor.acerProyektorLabel.setEnabled(true);
        proyektor.huaweiProyektorLabel.setEnabled(true);
        proyektor.advanProyektorLabel.setEnabled(true);
        proyektor.lenovoProyektorLabel.setEnabled(true);
        proyektor.samsungProyektorLabel.setEnabled(true);
        proyektor.vivoProyektorLabel.setEnabled(true);
        proyektor.himaxProyektorLabel.setEnabled(true);
        proyektor.appleProyektorLabel.setEnabled(true);
        proyektor.brotherProyektorLabel.setEnabled(true);
        proyektor.canonProyektorLabel.setEnabled(true);
        proyektor.epsonProyektorLabel.setEnabled(true);
        proyektor.nokiaProyektorLabel.setEnabled(true);
        proyektor.panasonicProyektorLabel.setEnabled(true);
        proyektor.sandiskProyektorLabel.setEnabled(true);
        proyektor.sharpProyektorLabel.setEnabled(true);
        proyektor.toshibaProyektorLabel.setEnabled(true);
        proyektor.dellProyektorLabel.setEnabled(true);
        proyektor.hpProyektorLabel.setEnabled(true);
        // The lone false; the other 23 setEnabled calls pass true.
        proyektor.smartfrenProyektorLabel.setEnabled(false);
        proyektor.sonyProyektorLabel.setEnabled(true);
        proyektor.lgProyektorLabel.setEnabled(true);

        // A new loader object per click, given a one-element array holding an empty string. The
        // clicked View v does not affect what happens.
        new SmartfrenProductLoader2(proyektor).execute(new String[]{""});
    }
}
