/*
 * On a click, sets the enabled state of each brand label on the mousepad screen and then starts a
 * mousepad loading task for the activity. Resetting the labels first means whichever label an
 * earlier click turned off becomes usable again.
 */
package com.alderex.myapplication;

import android.view.View;

class MousepadDisableStateClickListener implements View.OnClickListener {
    final KategoriMousepad activity;

    MousepadDisableStateClickListener(KategoriMousepad mousepad) {
        activity = mousepad;
    }

    public void onClick(View v) {
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        activity.oppoLabel.setEnabled(true);
        activity.acerLabel.setEnabled(true);
        activity.huaweiLabel.setEnabled(true);
        // This is the only label switched off here; every other label in this method is switched
        // on.
        activity.advanLabel.setEnabled(false);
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
        // Loading starts only after the labels are set. The listener keeps no reference to the
        // task it starts.
        new AdvanMousepadLoadTask(activity).execute(new String[]{""});
    }
}
