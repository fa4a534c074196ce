/*
 * Handles a tap on one filter of a KategoriVrglasses screen by enabling every label field except
 * one, disabling that one, and starting a background task to fetch the products for it.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptJListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptJListener(KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // Each label is set every time, which clears whatever single label an earlier filter click
        // had disabled.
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
        activity.hpLabel.setEnabled(true);
        // Set to false so the active filter shows as unavailable and can't be tapped again until
        // another filter is picked.
        activity.smartfrenLabel.setEnabled(false);
        activity.sonyLabel.setEnabled(true);
        // The array form gives the same one empty-string argument as the varargs call elsewhere;
        // each click builds a new task because an AsyncTask runs only once.
        new SmartfrenLoadTask4(activity).execute(new String[]{""});
    }
}
