/*
 * Handles a tap on the Advan filter of the microSD screen. It disables the Advan label and enables
 * every other label it sets, so only Advan cannot be tapped until another filter runs. It then
 * starts a new LoadAdvanProductsTask for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class MicrosdAdvanClickListener implements View.OnClickListener {

    final KategoriMicrosd microsdActivity;

    MicrosdAdvanClickListener(KategoriMicrosd activity) {
        this.microsdActivity = activity;
    }

    @Override
    public void onClick(View v) {
        microsdActivity.allLabel.setEnabled(true); microsdActivity.asusLabel.setEnabled(true); microsdActivity.oppoLabel.setEnabled(true); microsdActivity.acerLabel.setEnabled(true); microsdActivity.huaweiLabel.setEnabled(true); microsdActivity.advanLabel.setEnabled(false);
        microsdActivity.lenovoLabel.setEnabled(true); microsdActivity.samsungLabel.setEnabled(true); microsdActivity.vivoLabel.setEnabled(true); microsdActivity.himaxLabel.setEnabled(true); microsdActivity.appleLabel.setEnabled(true); microsdActivity.brotherLabel.setEnabled(true);
        microsdActivity.canonLabel.setEnabled(true); microsdActivity.epsonLabel.setEnabled(true); microsdActivity.nokiaLabel.setEnabled(true); microsdActivity.panasonicLabel.setEnabled(true); microsdActivity.sandiskLabel.setEnabled(true); microsdActivity.sharpLabel.setEnabled(true);
        microsdActivity.toshibaLabel.setEnabled(true); microsdActivity.dellLabel.setEnabled(true); microsdActivity.hpLabel.setEnabled(true); microsdActivity.smartfrenLabel.setEnabled(true);
        // A new task object is built on each tap because an AsyncTask instance can be executed
        // only once.
        new LoadAdvanProductsTask(microsdActivity).execute("");
    }
}
