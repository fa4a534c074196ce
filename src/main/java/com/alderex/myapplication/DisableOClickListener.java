/*
 * Handles a click by enabling 23 of the 24 brand labels on the KategoriProyektor screen and
 * disabling allProyektorLabel, then starting a ProjectorLoadTask bound to that screen. Because
 * every label is set, including the brand ones, any brand label left disabled by an earlier click
 * is enabled again. Labels are updated before the task is created.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableOClickListener implements View.OnClickListener
{
    /**
     * Screen that owns the labels and is passed to the task; final and set once.
     */
    final KategoriProyektor proyektor;
    DisableOClickListener(KategoriProyektor context) {
        super();
        proyektor = context;

    }

    @Override
    public void onClick(View v)
    {
        // Unlike the brand handlers, the label disabled here is allProyektorLabel; the other 23
        // calls pass true.
        proyektor.allProyektorLabel.setEnabled(false);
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
        proyektor.smartfrenProyektorLabel.setEnabled(true);
        proyektor.sonyProyektorLabel.setEnabled(true);
        proyektor.lgProyektorLabel.setEnabled(true);

        // A new task object is made on each click with one empty-string argument; the View v plays
        // no part in the result.
        new ProjectorLoadTask(proyektor).execute("");
    }
}
