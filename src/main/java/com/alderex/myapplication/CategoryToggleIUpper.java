/*
 * Disables hpView, re-enables the other 21 filter views of KategoriHeadset, then starts a new
 * HpProductLoadTask2 for that activity; the resulting view states do not depend on earlier clicks.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryToggleIUpper implements View.OnClickListener{
    /**
     * All 22 view fields read here must be assigned before a click, or onClick throws
     * NullPointerException partway through.
     */
    final KategoriHeadset activity;

    CategoryToggleIUpper(KategoriHeadset activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not consulted; hpView receives no clicks while disabled, until
        // another handler re-enables it.
        activity.allView.setEnabled(true);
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
        activity.hpView.setEnabled(false);
        activity.smartfrenView.setEnabled(true);

        // Runs after all views change; each click makes a new task given a one-element array with
        // an empty string.
        new HpProductLoadTask2(activity).execute(new String[]{""});
    }
}
