/*
 * On click, sets all twenty-three brand filter labels of KategoriVrglasses, allLabel included, so
 * that only vivoLabel is disabled. It then starts a new VivoProductTask2 on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class VrglassesFilterListenerW implements View.OnClickListener {
    final KategoriVrglasses activity;

    VrglassesFilterListenerW(KategoriVrglasses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Disable the selected brand's label and enable all others
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        activity.oppoLabel.setEnabled(true);
        activity.acerLabel.setEnabled(true);
        activity.huaweiLabel.setEnabled(true);
        activity.advanLabel.setEnabled(true);
        activity.lenovoLabel.setEnabled(true);
        activity.samsungLabel.setEnabled(true);
        // Every label is set on each click, so the outcome does not depend on which label was
        // disabled before. A label added to the activity but not listed here would keep whatever
        // state it had.
        activity.vivoLabel.setEnabled(false);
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

        // A new task is made per click because an AsyncTask instance can be executed only once.
        // onClick runs on the main thread, where execute must be called, and the single empty
        // string becomes the task's parameters.
        new VivoProductTask2(activity).execute(new String[]{""});
    }
}
