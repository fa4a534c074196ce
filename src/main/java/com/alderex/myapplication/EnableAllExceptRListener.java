/*
 * Click handler that selects one brand filter on a KategoriVrglasses screen, disabling its label
 * field, enabling all the others, and running LoadProductsTask3 to fill the list for it.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptRListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptRListener (KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // All labels are rewritten here, so the label disabled by the previous choice is enabled
        // again.
        activity.allLabel.setEnabled(true);
        activity.asusLabel.setEnabled(true);
        activity.oppoLabel.setEnabled(true);
        // Only this label is set to false; it stays unclickable while the list from
        // LoadProductsTask3 is shown.
        activity.acerLabel.setEnabled(false);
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
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.sonyLabel.setEnabled(true);
        // LoadProductsTask3 ignores its parameters and uses the brand and category fixed in its
        // own query; a new instance is needed per click because an AsyncTask runs only once.
        new LoadProductsTask3(activity).execute("");
    }
}
