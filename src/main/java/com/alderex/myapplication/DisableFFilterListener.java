/*
 * Handles a tap on the Sharp filter on KategoriEarphone by making sharpButton the only disabled
 * button of the 22 it sets. It then passes the activity to SharpProductLoader7 to load Sharp
 * products.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFFilterListener implements View.OnClickListener{
    /**
     * This is the activity that owns all the buttons toggled below and is passed on to the loader;
     * it is fixed at construction.
     */
    final KategoriEarphone activity;

    DisableFFilterListener(KategoriEarphone activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.allButton.setEnabled(true);
        activity.asusButton.setEnabled(true);
        activity.oppoButton.setEnabled(true);
        activity.acerButton.setEnabled(true);
        activity.huaweiButton.setEnabled(true);
        activity.advanButton.setEnabled(true);
        activity.lenovoButton.setEnabled(true);
        activity.samsungButton.setEnabled(true);
        activity.vivoButton.setEnabled(true);
        activity.himaxButton.setEnabled(true);
        activity.appleButton.setEnabled(true);
        activity.brotherButton.setEnabled(true);
        activity.canonButton.setEnabled(true);
        activity.epsonButton.setEnabled(true);
        activity.nokiaButton.setEnabled(true);
        activity.panasonicButton.setEnabled(true);
        activity.sandiskButton.setEnabled(true);
        // This is the only false value here, so Sharp is the one filter that cannot be tapped
        // again right away.
        activity.sharpButton.setEnabled(false);
        activity.toshibaButton.setEnabled(true);
        activity.dellButton.setEnabled(true);
        activity.hpButton.setEnabled(true);
        activity.smartfrenButton.setEnabled(true);
        // The loader starts after the button states are set.
        new SharpProductLoader7(activity).execute(new String[]{""});
    }
}
