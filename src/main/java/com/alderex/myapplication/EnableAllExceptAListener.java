/*
 * Click handler for one brand filter on a KategoriVrglasses screen. It turns every label field of
 * the activity back on except one, which it turns off, then starts a background task that reloads
 * the product list for that choice.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptAListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptAListener(KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // Every label is set on each click, so a label left disabled by an earlier click is
        // enabled again.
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
        // This is the only false here; a disabled view ignores clicks, so this choice can't be
        // picked again until another label is tapped.
        activity.canonLabel.setEnabled(false);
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
        // A new task is created per click because an AsyncTask instance can be executed only once;
        // the empty string is its only parameter.
        new CanonProductLoader8(activity).execute("");
    }
}
