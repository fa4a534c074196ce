/*
 * Turns the unfiltered view on in KategoriTaslaptop. A click disables allText as the current
 * choice and re-enables the other 22 labels it touches. It then starts a
 * LoadTaslaptopProductsTask, which lists every enabled TASLAPTOP product of any brand.
 */
package com.alderex.myapplication;

import android.view.View;

/**
 * Keeps the activity only to reach its label fields and to hand it to the task.
 */
class FilterOListener implements View.OnClickListener {
    final KategoriTaslaptop activity;

    FilterOListener(KategoriTaslaptop taslaptop) {
        activity = taslaptop;
    }

    @Override
    public void onClick(View view) {
        // A disabled view gets no click callbacks, so the full list cannot be reloaded this way
        // until another label is picked.
        activity.allText.setEnabled(false);
        activity.asusText.setEnabled(true);
        activity.oppoText.setEnabled(true);
        activity.acerText.setEnabled(true);
        activity.huaweiText.setEnabled(true);
        activity.advanText.setEnabled(true);
        activity.lenovoText.setEnabled(true);
        activity.samsungText.setEnabled(true);
        activity.vivoText.setEnabled(true);
        activity.himaxText.setEnabled(true);
        activity.appleText.setEnabled(true);
        activity.brotherText.setEnabled(true);
        activity.canonText.setEnabled(true);
        activity.epsonText.setEnabled(true);
        activity.nokiaText.setEnabled(true);
        activity.panasonicText.setEnabled(true);
        activity.sandiskText.setEnabled(true);
        activity.sharpText.setEnabled(true);
        activity.toshibaText.setEnabled(true);
        activity.dellText.setEnabled(true);
        activity.hpText.setEnabled(true);
        activity.smartfrenText.setEnabled(true);
        activity.sonyText.setEnabled(true);

        // A new task is needed per click because an AsyncTask can be executed only once. The
        // String[] it gets matches the cast in its doInBackground.
        new LoadTaslaptopProductsTask(activity).execute(new String[]{""});
    }
}
