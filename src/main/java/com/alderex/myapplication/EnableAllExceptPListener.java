/*
 * Brand filter click handler for a KategoriVrglasses screen that disables the second label field
 * in the list, enables all others including allLabel, and starts a background load for that brand.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptPListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptPListener (KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // allLabel is enabled too, so the "all" choice can be picked again after this filter is
        // chosen.
        activity.allLabel.setEnabled(true);
        // The only false in this handler; the label ignores clicks until another filter re-enables
        // it.
        activity.asusLabel.setEnabled(false);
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
        activity.smartfrenLabel.setEnabled(true);
        activity.sonyLabel.setEnabled(true);
        // A new task each click, because an AsyncTask can be executed only once; it receives a
        // single empty string.
        new AsusProductLoader8(activity).execute(new String[]{""});
    }
}
