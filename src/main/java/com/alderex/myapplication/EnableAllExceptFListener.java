/*
 * Selects a filter on a KategoriVrglasses screen when clicked: one label field is disabled and all
 * the rest are enabled, then a background load of that filter's products begins.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptFListener implements View.OnClickListener {

    final KategoriVrglasses activity;

    EnableAllExceptFListener(KategoriVrglasses activity) {

        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        // Writing every label each time keeps exactly one label disabled, whatever filter was
        // active before.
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
        activity.sandiskLabel.setEnabled(true);
        // The false here is what makes this handler's label the active one; the view then ignores
        // clicks on itself.
        activity.sharpLabel.setEnabled(false);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.sonyLabel.setEnabled(true);
        // Executed on a new instance each click because an AsyncTask can only be executed once;
        // the argument is a single empty string.
        new SharpLoadTask4(activity).execute(new String[]{""});
    }
}
