/*
 * Brand filter click handler for a KategoriVrglasses screen. It enables all of the activity's
 * label fields except one, disables that one, and starts the matching background load of products.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptBListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptBListener(KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // Setting every label, not just the previous and new ones, means the handler needs no
        // record of which label was disabled before.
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
        // The single label turned off; it stays unclickable until some other filter re-enables it.
        activity.epsonLabel.setEnabled(false);
        activity.nokiaLabel.setEnabled(true);
        activity.panasonicLabel.setEnabled(true);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.sonyLabel.setEnabled(true);
        // The load runs off the UI thread, so these label changes show at once while the list is
        // still loading; each click makes a fresh task.
        new EpsonProductLoader5(activity).execute("");
    }
}
