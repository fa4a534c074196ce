/*
 * Handles a tap on a KategoriSmartphone label by setting the enabled state of all sixteen brand
 * labels and then loading Advan products. Every label is re-enabled except the Advan one, and a
 * new LoadAdvanProductsTask2 is started for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class SmartphoneFilterClickListener implements View.OnClickListener {
    final KategoriSmartphone activity;

    SmartphoneFilterClickListener(KategoriSmartphone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //Atur View Label
        activity.allSmartphoneLabel.setEnabled(true);
        activity.asusSmartphoneLabel.setEnabled(true);
        activity.oppoSmartphoneLabel.setEnabled(true);
        activity.acerSmartphoneLabel.setEnabled(true);
        activity.huaweiSmartphoneLabel.setEnabled(true);
        // The only label left disabled, so the other fifteen remain clickable while the Advan list
        // loads.
        activity.advanSmartphoneLabel.setEnabled(false);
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
        LoadAdvanProductsTask2 task = new LoadAdvanProductsTask2(activity);
        // Each tap needs a new task because an AsyncTask instance can be executed only once; the
        // empty string is passed as its single argument.
        task.execute("");
    }
}
