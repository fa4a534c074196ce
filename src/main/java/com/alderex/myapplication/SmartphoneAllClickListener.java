/*
 * Handles a tap on a KategoriSmartphone label by setting the enabled state of all sixteen brand
 * labels and then loading Huawei products. Every label is re-enabled except the Huawei one, and a
 * new LoadHuaweiProductsTask4 is started for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class SmartphoneAllClickListener implements View.OnClickListener {
    final KategoriSmartphone activity;

    SmartphoneAllClickListener(KategoriSmartphone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //Atur View Label
        activity.allSmartphoneLabel.setEnabled(true);
        activity.asusSmartphoneLabel.setEnabled(true);
        activity.oppoSmartphoneLabel.setEnabled(true);
        activity.acerSmartphoneLabel.setEnabled(true);
        // The only label left disabled, so the other fifteen stay clickable while the Huawei list
        // loads.
        activity.huaweiSmartphoneLabel.setEnabled(false);
        activity.advanSmartphoneLabel.setEnabled(true);
        activity.lenovoSmartphoneLabel.setEnabled(true);
        activity.samsungSmartphoneLabel.setEnabled(true);
        activity.vivoSmartphoneLabel.setEnabled(true);
        activity.himaxSmartphoneLabel.setEnabled(true);
        activity.appleSmartphoneLabel.setEnabled(true);
        activity.nokiaSmartphoneLabel.setEnabled(true);
        activity.smartfrenSmartphoneLabel.setEnabled(true);
        activity.evercossSmartphoneLabel.setEnabled(true);
        activity.sonySmartphoneLabel.setEnabled(true);
        activity.lgSmartphoneLabel.setEnabled(true);
        //Load Produk
        LoadHuaweiProductsTask4 task = new LoadHuaweiProductsTask4(activity);
        // A fresh task is created on each tap because an AsyncTask instance can be executed only
        // once; the empty string is its single argument.
        task.execute("");
    }
}
