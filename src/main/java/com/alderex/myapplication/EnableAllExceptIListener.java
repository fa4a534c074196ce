/*
 * Click handler that makes one filter current on a KategoriVrglasses screen, disabling its label,
 * enabling all other label fields, then loading that filter's products in the background.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptIListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptIListener(KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // All labels are written on each click, so only the one set to false below stays disabled
        // afterwards.
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        activity.oppoLabel.setEnabled(true);
        activity.acerLabel.setEnabled(true);
        activity.huaweiLabel.setEnabled(true);
        activity.advanLabel.setEnabled(true);
        activity.lenovoLabel.setEnabled(true);
        activity.samsungLabel.setEnabled(true);
        activity.vivoLabel.setEnabled(true);
        activity.himaxLabel.setEnabled(true);
        activity.appleLabel.setEnabled(true);
        activity.brotherLabel.setEnabled(true);
        activity.canonLabel.setEnabled(true);
        activity.epsonLabel.setEnabled(true);
        activity.nokiaLabel.setEnabled(true);
        activity.panasonicLabel.setEnabled(true);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        // The only disabled label after this click; a disabled view takes no clicks, so this load
        // can't be retriggered from it.
        activity.hpLabel.setEnabled(false);
        activity.smartfrenLabel.setEnabled(true);
        activity.sonyLabel.setEnabled(true);
        // A new task per click, since an AsyncTask instance runs only once; it gets a single empty
        // string as its argument.
        new HpProductLoader6(activity).execute("");
    }
}
