/*
 * Clicking this re-enables the brand filters of a KategoriCasing screen, disables the Huawei
 * filter, and starts a HuaweiCasingTask for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class CasingEnableClickListener implements View.OnClickListener {

    /**
     * The screen whose filter views this listener switches and which it hands to the task.
     */
    final KategoriCasing casing;


    CasingEnableClickListener(KategoriCasing ctx) {
        casing = ctx;
    }

    @Override
    public void onClick(View v) {
        casing.allFilter.setEnabled(true);
        casing.asusFilter.setEnabled(true);
        casing.oppoFilter.setEnabled(true);
        casing.acerFilter.setEnabled(true);
        // This is the only filter switched off here; a disabled view gets no clicks until it is
        // enabled again.
        casing.huaweiFilter.setEnabled(false);
        casing.advanFilter.setEnabled(true);
        casing.lenovoFilter.setEnabled(true);
        casing.samsungFilter.setEnabled(true);
        casing.vivoFilter.setEnabled(true);
        casing.himaxFilter.setEnabled(true);
        casing.appleFilter.setEnabled(true);
        casing.nokiaFilter.setEnabled(true);
        casing.smartfrenFilter.setEnabled(true);
        casing.evercossFilter.setEnabled(true);
        casing.sonyFilter.setEnabled(true);
        casing.lgFilter.setEnabled(true);
        // A fresh task is built on each click because an AsyncTask instance can be executed only
        // once.
        new HuaweiCasingTask(casing).execute(new String[]{""});
    }
}
