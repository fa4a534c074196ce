/*
 * Handles a tap on the antigores tab of the Evercoss screen: it disables that tab, re-enables the
 * other five and starts a new AntigoresProductTask for the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EvercossAntigoresClickListener implements View.OnClickListener {
    final ProdukEvercoss activity;

    EvercossAntigoresClickListener(ProdukEvercoss produkEvercoss) {
        activity = produkEvercoss;
    }

    /**
     * Because a disabled view receives no clicks, this handler cannot run again until another
     * tab's listener re-enables antigoresView.
     */
    @Override
    public void onClick(View view) {
        // Only antigoresView, this listener's tab, is disabled; the other five views are re-enabled.
        EvercossAntigoresClickListener.this.activity.allView.setEnabled(true);
        EvercossAntigoresClickListener.this.activity.antigoresView.setEnabled(false);
        EvercossAntigoresClickListener.this.activity.casingView.setEnabled(true);
        EvercossAntigoresClickListener.this.activity.chargerView.setEnabled(true);
        EvercossAntigoresClickListener.this.activity.smartphoneView.setEnabled(true);
        EvercossAntigoresClickListener.this.activity.tabletView.setEnabled(true);
        // A new task on each click, because an AsyncTask instance can execute only once.
        new AntigoresProductTask(activity).execute(new String[]{""});
    }
}
