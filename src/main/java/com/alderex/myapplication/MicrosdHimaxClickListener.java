/*
 * Handles a tap on the Himax filter of the microSD screen. The Himax label is disabled and every
 * other label it sets is enabled again, so Himax stays untappable until another filter is chosen.
 * A new LoadHimaxProductsTask is then started for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class MicrosdHimaxClickListener implements View.OnClickListener {

    final KategoriMicrosd microsdActivity;

    MicrosdHimaxClickListener(KategoriMicrosd activity) {
        this.microsdActivity = activity;
    }

    @Override
    public void onClick(View v) {
        microsdActivity.allLabel.setEnabled(true); microsdActivity.asusLabel.setEnabled(true); microsdActivity.oppoLabel.setEnabled(true); microsdActivity.acerLabel.setEnabled(true); microsdActivity.huaweiLabel.setEnabled(true); microsdActivity.advanLabel.setEnabled(true);
        microsdActivity.lenovoLabel.setEnabled(true); microsdActivity.samsungLabel.setEnabled(true); microsdActivity.vivoLabel.setEnabled(true); microsdActivity.himaxLabel.setEnabled(false); microsdActivity.appleLabel.setEnabled(true); microsdActivity.brotherLabel.setEnabled(true);
        microsdActivity.canonLabel.setEnabled(true); microsdActivity.epsonLabel.setEnabled(true); microsdActivity.nokiaLabel.setEnabled(true); microsdActivity.panasonicLabel.setEnabled(true); microsdActivity.sandiskLabel.setEnabled(true); microsdActivity.sharpLabel.setEnabled(true);
        microsdActivity.toshibaLabel.setEnabled(true); microsdActivity.dellLabel.setEnabled(true); microsdActivity.hpLabel.setEnabled(true); microsdActivity.smartfrenLabel.setEnabled(true);
        // A fresh task is needed for each tap, because an AsyncTask runs only once per instance.
        new LoadHimaxProductsTask(microsdActivity).execute("");
    }

}
