/*
 * On click, switches the KategoriVrglasses screen to one filter: its label field is disabled,
 * every other one is enabled, and a background product load for it is started.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptHListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptHListener(KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // Every label is set on each click, so the label turned off by an earlier click is turned
        // back on here.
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
        // This label alone is disabled, leaving the current filter unclickable until another one
        // is chosen.
        activity.dellLabel.setEnabled(false);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.sonyLabel.setEnabled(true);
        // Started after the label updates on a fresh instance, since one AsyncTask object can be
        // executed only once.
        new DellProductLoader8(activity).execute("");
    }
}
