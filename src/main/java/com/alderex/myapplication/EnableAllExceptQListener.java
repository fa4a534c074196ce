/*
 * On click, switches the KategoriVrglasses screen to one brand filter: its label field is turned
 * off, all the others including allLabel are turned on, and a background product load begins.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptQListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptQListener (KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // Every label is set each time, so exactly one label is disabled once this handler has
        // run.
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        // This label alone becomes disabled, so the filter in effect can't be tapped twice and
        // start a second identical load.
        activity.oppoLabel.setEnabled(false);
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
        // The array form passes the same single empty-string argument as the varargs calls; a new
        // instance is needed since an AsyncTask runs only once.
        new OppoProductLoadTask2(activity).execute(new String[]{""});
    }
}
