/*
 * Turns the Oppo filter on in KategoriTaslaptop. A click disables oppoText as the current choice
 * and re-enables the other 22 labels it touches. It then starts an OppoProductLoader4 on the
 * activity to reload the list.
 */
package com.alderex.myapplication;

import android.view.View;

/**
 * Keeps the activity only to reach its label fields and to hand it to the loader.
 */
class FilterQListener implements View.OnClickListener {
    final KategoriTaslaptop activity;

    FilterQListener(KategoriTaslaptop taslaptop) {
        activity = taslaptop;
    }


    @Override
    public void onClick(View view) {
        activity.allText.setEnabled(true);
        activity.asusText.setEnabled(true);
        // A disabled view gets no click callbacks, so this filter cannot be rerun until another
        // label is picked.
        activity.oppoText.setEnabled(false);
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


        // A fresh loader is built on every click, with a single empty string as its argument
        // array.
        new OppoProductLoader4(activity).execute(new String[]{""});
    }
}
