/*
 * Click handler that selects one filter on a KategoriVrglasses screen by disabling its label and
 * enabling all the others, then launching a background task that reloads the product list for it.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptEListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptEListener(KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // Each label field is touched on every click, so the label disabled by the last filter
        // click comes back on.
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
        activity.nokiaLabel.setEnabled(true);
        activity.panasonicLabel.setEnabled(true);
        // The one disabled label; while off it takes no clicks, which stops the same load from
        // being started twice in a row.
        activity.sandiskLabel.setEnabled(false);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.sonyLabel.setEnabled(true);
        // A fresh task per click, since an executed AsyncTask can't be run again; the one empty
        // string is its whole argument list.
        new SandiskLoadTask4(activity).execute(new String[]{""});
    }
}
