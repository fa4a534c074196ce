/*
 * Handles a tap on the Huawei filter of the KategoriHeadset screen. It first sets the enabled
 * state of all 22 brand filter views on the activity, leaving only the Huawei view disabled. It
 * then starts HuaweiProductLoadTask3 to reload the list for that brand. The listener keeps only
 * the activity it was built with, and it runs on the UI thread until it hands the work to the
 * task.
 */
package com.alderex.myapplication;

import android.view.View;

class FirstFilterClickListener implements View.OnClickListener {

    /**
     * The screen whose filter views are toggled and which is passed to the load task.
     */
    final KategoriHeadset activity;

    FirstFilterClickListener(KategoriHeadset activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        activity.allView.setEnabled(true);
        activity.asusView.setEnabled(true);
        activity.oppoView.setEnabled(true);
        activity.acerView.setEnabled(true);
        // This is the only view of the 22 set to false, so the Huawei filter is the one that
        // appears inactive after this tap.
        activity.huaweiView.setEnabled(false);
        activity.advanView.setEnabled(true);
        activity.lenovoView.setEnabled(true);
        activity.samsungView.setEnabled(true);
        activity.vivoView.setEnabled(true);

        activity.himaxView.setEnabled(true);
        activity.appleView.setEnabled(true);
        activity.brotherView.setEnabled(true);
        activity.canonView.setEnabled(true);
        activity.epsonView.setEnabled(true);
        activity.nokiaView.setEnabled(true);
        activity.panasonicView.setEnabled(true);
        activity.sandiskView.setEnabled(true);
        activity.sharpView.setEnabled(true);
        activity.toshibaView.setEnabled(true);

        activity.dellView.setEnabled(true);
        activity.hpView.setEnabled(true);
        activity.smartfrenView.setEnabled(true);

        // The task starts after every filter state is set, so the filters already show the chosen
        // brand while it loads. The single empty string is the only argument the task receives.
        new HuaweiProductLoadTask3(activity).execute(new String[]{""});

    }
}
