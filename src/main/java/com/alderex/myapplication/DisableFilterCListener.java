/*
 * Resets the 22 labels of KategoriPowerbank on click so that nokiaLabel alone is disabled, and
 * starts a NokiaPowerbankLoader on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableFilterCListener implements View.OnClickListener {
    final KategoriPowerbank activity;

    DisableFilterCListener(KategoriPowerbank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Turning the other labels back on undoes the disabled state left by any earlier filter
        // click.
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        activity.oppoLabel.setEnabled(true);
        activity.acerLabel.setEnabled(true);
        activity.huaweiLabel.setEnabled(true);
        activity.advanLabel.setEnabled(true);
        activity.lenovoLabel.setEnabled(true);
        activity.samsungLabel.setEnabled(true);
        activity.vivoLabel.setEnabled(true);
        activity.himaxLabel.setEnabled(true);
        activity.appleLabel.setEnabled(true);
        activity.brotherLabel.setEnabled(true);
        activity.canonLabel.setEnabled(true);
        activity.epsonLabel.setEnabled(true);
        // While disabled, this label stops reacting to taps until another filter re-enables it.
        activity.nokiaLabel.setEnabled(false);
        activity.panasonicLabel.setEnabled(true);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        // The explicit one-element array is the same call as execute(""); a fresh loader is needed
        // because an AsyncTask executes once.
        new NokiaPowerbankLoader(activity).execute(new String[]{""});
    }
}
