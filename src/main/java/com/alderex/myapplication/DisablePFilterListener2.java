/*
 * Handles a tap on the Asus filter by enabling every other brand button and allButton and
 * disabling asusButton. It then starts LoadAsusEarphoneTask on the activity to load Asus
 * earphones.
 */
package com.alderex.myapplication;

import android.view.View;

class DisablePFilterListener2 implements View.OnClickListener{
    final KategoriEarphone activity;

    DisablePFilterListener2(KategoriEarphone activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.allButton.setEnabled(true);
        // This single false among the 22 calls keeps the Asus filter from being pressed again
        // straight away.
        activity.asusButton.setEnabled(false);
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
        activity.sharpButton.setEnabled(true);
        activity.toshibaButton.setEnabled(true);
        activity.dellButton.setEnabled(true);
        activity.hpButton.setEnabled(true);
        activity.smartfrenButton.setEnabled(true);
        // The task is created after the buttons change and is given a one-element array holding an
        // empty string.
        new LoadAsusEarphoneTask(activity).execute(new String[]{""});
    }
}
