/*
 * Handles a tap on the Lenovo filter of the microSD screen. The Lenovo label is disabled while
 * every other label it sets is re-enabled, so only Lenovo cannot be tapped again until another
 * filter runs. A new LoadLenovoProductsTask is then started for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class MicrosdLenovoClickListener implements View.OnClickListener {

    final KategoriMicrosd microsdActivity;

    MicrosdLenovoClickListener(KategoriMicrosd activity) {
        this.microsdActivity = activity;
    }

    @Override
    public void onClick(View v) {
        microsdActivity.allLabel.setEnabled(true); microsdActivity.asusLabel.setEnabled(true); microsdActivity.oppoLabel.setEnabled(true); microsdActivity.acerLabel.setEnabled(true); microsdActivity.huaweiLabel.setEnabled(true); microsdActivity.advanLabel.setEnabled(true);
        microsdActivity.lenovoLabel.setEnabled(false); microsdActivity.samsungLabel.setEnabled(true); microsdActivity.vivoLabel.setEnabled(true); microsdActivity.himaxLabel.setEnabled(true); microsdActivity.appleLabel.setEnabled(true); microsdActivity.brotherLabel.setEnabled(true);
        microsdActivity.canonLabel.setEnabled(true); microsdActivity.epsonLabel.setEnabled(true); microsdActivity.nokiaLabel.setEnabled(true); microsdActivity.panasonicLabel.setEnabled(true); microsdActivity.sandiskLabel.setEnabled(true); microsdActivity.sharpLabel.setEnabled(true);
        microsdActivity.toshibaLabel.setEnabled(true); microsdActivity.dellLabel.setEnabled(true); microsdActivity.hpLabel.setEnabled(true); microsdActivity.smartfrenLabel.setEnabled(true);
        // Built anew on every tap, because an AsyncTask instance can be executed only once.
        new LoadLenovoProductsTask(microsdActivity).execute("");
    }
}
