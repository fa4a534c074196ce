/*
 * Handles a tap on the all tab of the Evercoss screen: it disables that tab, re-enables the other
 * five and starts a new LoadEvercossTask for the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EvercossAllClickListener implements View.OnClickListener {
    final ProdukEvercoss activity;

    EvercossAllClickListener(ProdukEvercoss produkEvercoss) {
        activity = produkEvercoss;
    }

    /**
     * Because a disabled view receives no clicks, this handler cannot run again until another
     * tab's listener re-enables allView.
     */
    @Override
    public void onClick(View view) {
        // Only allView, this listener's tab, is disabled; the other five views are re-enabled.
        EvercossAllClickListener.this.activity.allView.setEnabled(false);
        EvercossAllClickListener.this.activity.antigoresView.setEnabled(true);
        EvercossAllClickListener.this.activity.casingView.setEnabled(true);
        EvercossAllClickListener.this.activity.chargerView.setEnabled(true);
        EvercossAllClickListener.this.activity.smartphoneView.setEnabled(true);
        EvercossAllClickListener.this.activity.tabletView.setEnabled(true);
        // A new task on each click, because an AsyncTask instance can execute only once.
        new LoadEvercossTask(activity).execute(new String[]{""});
    }
}
