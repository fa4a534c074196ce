/*
 * Disables allView, re-enables the other 21 filter views of KategoriHeadset, then starts a new
 * AllHeadsetTask for that activity; the same click always leaves the same view states.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryToggleLower_O implements View.OnClickListener{
    /**
     * All 22 view fields read here must be assigned before a click, or onClick throws
     * NullPointerException partway through.
     */
    final KategoriHeadset activity;

    CategoryToggleLower_O(KategoriHeadset activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not read; allView stays unclickable until one of the other handlers,
        // which all enable it, runs.
        activity.allView.setEnabled(false);
        activity.asusView.setEnabled(true);
        activity.oppoView.setEnabled(true);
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

        // Runs after every view is set; each click creates a new task given a one-element array
        // holding an empty string.
        new AllHeadsetTask(activity).execute(new String[]{""});
    }
}
