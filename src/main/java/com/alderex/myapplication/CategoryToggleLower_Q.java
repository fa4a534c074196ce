/*
 * Disables oppoView, re-enables the other 21 filter views of KategoriHeadset, then starts a new
 * OppoHeadsetLoadTask for that activity; the resulting view states never depend on earlier clicks.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryToggleLower_Q implements View.OnClickListener{
    /**
     * All 22 view fields read here must be assigned before a click, or onClick throws
     * NullPointerException partway through.
     */
    final KategoriHeadset activity;

    CategoryToggleLower_Q(KategoriHeadset activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; oppoView takes no clicks until another handler re-enables
        // it.
        activity.allView.setEnabled(true);
        activity.asusView.setEnabled(true);
        activity.oppoView.setEnabled(false);
        activity.acerView.setEnabled(true);
        activity.huaweiView.setEnabled(true);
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

        // Runs only after the views change; each click makes a fresh task given a one-element
        // array holding an empty string.
        new OppoHeadsetLoadTask(activity).execute(new String[]{""});
    }
}
