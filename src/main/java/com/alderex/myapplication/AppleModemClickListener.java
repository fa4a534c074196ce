/*
 * Click handler on KategoriModem for the Apple choice. It disables the Apple label, re-enables
 * every other label it touches, and then launches a new LoadAppleTask.
 */
package com.alderex.myapplication;

import android.view.View;

class AppleModemClickListener implements View.OnClickListener {

    /**
     * The screen that owns the labels; each new task also receives it.
     */
    final KategoriModem activity;

    AppleModemClickListener(KategoriModem activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {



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
        // This is the only label set to false. Disabled views ignore clicks, so the chosen label
        // cannot fire again until some other handler re-enables it.
        activity.appleLabel.setEnabled(false);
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

        // A new task is created on every click, since an AsyncTask may be executed only once. It
        // is given one empty-string argument.
        LoadAppleTask task = new LoadAppleTask(activity);
        task.execute(new String[]{""});
    }
}
