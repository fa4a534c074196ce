/*
 * Handles a tap on the LG battery filter. It leaves that label disabled and the other eleven
 * category labels enabled, then starts a new LgBatteryLoadTask.
 */
package com.alderex.myapplication;

import android.view.View;

class LgBatteryFilterListener implements View.OnClickListener {
    final ProdukLg activity;

    LgBatteryFilterListener(ProdukLg produkLg) {

        this.activity = produkLg;
    }

    @Override
    public void onClick(View view) {
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        // Disabling the current filter's label blocks a repeat tap on it. Enabling the others
        // allows switching away.
        activity.bateraiText.setEnabled(false);
        activity.casingText.setEnabled(true);
        activity.cctvText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.smartwatchText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        LgBatteryLoadTask task = new LgBatteryLoadTask(activity);
        // A new task is needed per click because an AsyncTask runs at most once.
        task.execute(new String[]{""});
    }
}
