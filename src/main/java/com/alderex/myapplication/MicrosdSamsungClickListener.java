/*
 * Handles a tap on the Samsung filter of the microSD screen. The Samsung label is disabled and
 * every other label it sets is enabled, so Samsung cannot be tapped again until another filter is
 * used. A new SamsungMicrosdTask is then started with an empty string argument.
 */
package com.alderex.myapplication;

import android.view.View;

class MicrosdSamsungClickListener implements View.OnClickListener {

    final KategoriMicrosd microsdActivity;

    MicrosdSamsungClickListener(KategoriMicrosd activity) {
        this.microsdActivity = activity;
    }

    @Override
    public void onClick(View v) {
        microsdActivity.allLabel.setEnabled(true); microsdActivity.asusLabel.setEnabled(true); microsdActivity.oppoLabel.setEnabled(true); microsdActivity.acerLabel.setEnabled(true); microsdActivity.huaweiLabel.setEnabled(true); microsdActivity.advanLabel.setEnabled(true);
        microsdActivity.lenovoLabel.setEnabled(true); microsdActivity.samsungLabel.setEnabled(false); microsdActivity.vivoLabel.setEnabled(true); microsdActivity.himaxLabel.setEnabled(true); microsdActivity.appleLabel.setEnabled(true); microsdActivity.brotherLabel.setEnabled(true);
        microsdActivity.canonLabel.setEnabled(true); microsdActivity.epsonLabel.setEnabled(true); microsdActivity.nokiaLabel.setEnabled(true); microsdActivity.panasonicLabel.setEnabled(true); microsdActivity.sandiskLabel.setEnabled(true); microsdActivity.sharpLabel.setEnabled(true);
        microsdActivity.toshibaLabel.setEnabled(true); microsdActivity.dellLabel.setEnabled(true); microsdActivity.hpLabel.setEnabled(true); microsdActivity.smartfrenLabel.setEnabled(true);
        // A new instance is made per tap, since an AsyncTask can be executed only once.
        new SamsungMicrosdTask(microsdActivity).execute("");
    }

}
