/*
 * Handles a tap on the casing filter label. It leaves casingText disabled and the other eleven
 * labels enabled, then starts a CasingProductLoader on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class LgOtherFilterListener implements View.OnClickListener {
    final ProdukLg activity;

    LgOtherFilterListener(ProdukLg produkLg) {

        this.activity = produkLg;
    }

    @Override
    public void onClick(View view) {
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.bateraiText.setEnabled(true);
        // The chosen label stays disabled so it cannot be tapped again while the others can.
        activity.casingText.setEnabled(false);
        activity.cctvText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.smartwatchText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        CasingProductLoader task = new CasingProductLoader(activity);
        // A fresh loader is created on each tap, since an AsyncTask instance can be executed only
        // once.
        task.execute(new String[]{""});
    }


}
