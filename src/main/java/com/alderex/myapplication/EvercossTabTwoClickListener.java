/*
 * On a click, enables the five other category views on ProdukEvercoss and disables chargerView, so
 * that view cannot fire again until another handler enables it, then starts a ChargerProductTask2
 * for the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class EvercossTabTwoClickListener implements View.OnClickListener {
    final ProdukEvercoss activity;

    EvercossTabTwoClickListener(ProdukEvercoss produkEvercoss) {
        activity = produkEvercoss;
    }

    @Override
    public void onClick(View view) {
        EvercossTabTwoClickListener.this.activity.allView.setEnabled(true);
        EvercossTabTwoClickListener.this.activity.antigoresView.setEnabled(true);
        EvercossTabTwoClickListener.this.activity.casingView.setEnabled(true);
        EvercossTabTwoClickListener.this.activity.chargerView.setEnabled(false);
        EvercossTabTwoClickListener.this.activity.smartphoneView.setEnabled(true);
        EvercossTabTwoClickListener.this.activity.tabletView.setEnabled(true);
        // A new task object is made on each click, because an AsyncTask instance can be executed
        // only once.
        new ChargerProductTask2(activity).execute(new String[]{""});
    }
}
