/*
 * Filter click handler on a KategoriVrglasses screen that enables every label field except the one
 * it disables. After the labels are set, it starts a background task to load the products for this
 * filter.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptCListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptCListener(KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // All labels are written on every click, which undoes whatever state an earlier filter
        // click left behind.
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
        // Turned off so the current filter can't be tapped again and start a second load of the
        // same list.
        activity.nokiaLabel.setEnabled(false);
        activity.panasonicLabel.setEnabled(true);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.sonyLabel.setEnabled(true);
        // The array form passes the same single empty-string argument as the plain varargs call
        // used by other handlers; a new task instance is needed each time.
        new NokiaProductLoadTask2(activity).execute(new String[]{""});
    }
}
