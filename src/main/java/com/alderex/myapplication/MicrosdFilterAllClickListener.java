/*
 * Handles a tap by disabling the Huawei label on the microSD screen and enabling every other label
 * it sets, including allLabel. It then starts a new LoadHuaweiProductsTask for that activity, so
 * the list that follows comes from that task.
 */
package com.alderex.myapplication;

import android.view.View;

class MicrosdFilterAllClickListener implements android.view.View.OnClickListener {
    final KategoriMicrosd microsdActivity;

    MicrosdFilterAllClickListener(KategoriMicrosd activity) {
        microsdActivity = activity;
    }

    @Override
    public void onClick(View v) {
        microsdActivity.allLabel.setEnabled(true); microsdActivity.asusLabel.setEnabled(true); microsdActivity.oppoLabel.setEnabled(true); microsdActivity.acerLabel.setEnabled(true); microsdActivity.huaweiLabel.setEnabled(false); microsdActivity.advanLabel.setEnabled(true);
        microsdActivity.lenovoLabel.setEnabled(true); microsdActivity.samsungLabel.setEnabled(true); microsdActivity.vivoLabel.setEnabled(true); microsdActivity.himaxLabel.setEnabled(true); microsdActivity.appleLabel.setEnabled(true); microsdActivity.brotherLabel.setEnabled(true);
        microsdActivity.canonLabel.setEnabled(true); microsdActivity.epsonLabel.setEnabled(true); microsdActivity.nokiaLabel.setEnabled(true); microsdActivity.panasonicLabel.setEnabled(true); microsdActivity.sandiskLabel.setEnabled(true); microsdActivity.sharpLabel.setEnabled(true);
        microsdActivity.toshibaLabel.setEnabled(true); microsdActivity.dellLabel.setEnabled(true); microsdActivity.hpLabel.setEnabled(true); microsdActivity.smartfrenLabel.setEnabled(true);
        // Created fresh on each tap, since one AsyncTask instance can be executed only once.
        new LoadHuaweiProductsTask(microsdActivity).execute("");
    }
}
