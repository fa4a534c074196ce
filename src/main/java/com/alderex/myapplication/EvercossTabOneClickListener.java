/*
 * On a click, enables the five other category views on ProdukEvercoss and disables casingView, so
 * that view cannot fire again until another handler enables it, then starts a CasingProductTask
 * for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class EvercossTabOneClickListener implements View.OnClickListener {
    final ProdukEvercoss activity;

    EvercossTabOneClickListener(ProdukEvercoss produkEvercoss) {
        activity = produkEvercoss;
    }

    @Override
    public void onClick(View view) {
        EvercossTabOneClickListener.this.activity.allView.setEnabled(true);
        EvercossTabOneClickListener.this.activity.antigoresView.setEnabled(true);
        EvercossTabOneClickListener.this.activity.casingView.setEnabled(false);
        EvercossTabOneClickListener.this.activity.chargerView.setEnabled(true);
        EvercossTabOneClickListener.this.activity.smartphoneView.setEnabled(true);
        EvercossTabOneClickListener.this.activity.tabletView.setEnabled(true);
        // A new task object is made on each click, because an AsyncTask instance can be executed
        // only once.
        new CasingProductTask(activity).execute(new String[]{""});
    }
}
