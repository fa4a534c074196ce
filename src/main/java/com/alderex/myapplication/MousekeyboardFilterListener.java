/*
 * Handles a tap on the "all" label of the mouse/keyboard screen. It disables allLabel, enables all
 * twenty-one brand labels, and starts a MousekeyboardProductTask that loads products of every
 * brand.
 */
package com.alderex.myapplication;

import android.view.View;

class MousekeyboardFilterListener implements View.OnClickListener {
    MousekeyboardFilterListener(KategoriMousekeyboard activity) {
        this.activity = activity;
    }

    final KategoriMousekeyboard activity;

    @Override
    public void onClick(View view) {

        // allLabel is the only disabled label, so the unfiltered view cannot be reloaded by
        // tapping it again until a brand is picked.
        activity.allLabel.setEnabled(false);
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
        activity.epsonLabel.setEnabled(true);
        activity.nokiaLabel.setEnabled(true);
        activity.panasonicLabel.setEnabled(true);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);

        // A new task is made on each click since an AsyncTask instance can be executed only once;
        // loadProducts never reads the empty-string argument.
        MousekeyboardProductTask productLoader = new MousekeyboardProductTask(activity);
        productLoader.execute(new String[]{""});

    }
}
