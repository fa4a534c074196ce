/*
 * Handles a tap on the tablet tab of the Evercoss screen: it disables that tab, re-enables the
 * other five and starts a new EvercossTabletTask for the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EvercossTabletClickListener implements View.OnClickListener {
    final ProdukEvercoss activity;

    EvercossTabletClickListener(ProdukEvercoss produkEvercoss) {
        activity = produkEvercoss;
    }

    /**
     * Because a disabled view receives no clicks, this handler cannot run again until another
     * tab's listener re-enables tabletView.
     */
    @Override
    public void onClick(View view) {
        // Only tabletView, this listener's tab, is disabled; the other five views are re-enabled.
        EvercossTabletClickListener.this.activity.allView.setEnabled(true);
        EvercossTabletClickListener.this.activity.antigoresView.setEnabled(true);
        EvercossTabletClickListener.this.activity.casingView.setEnabled(true);
        EvercossTabletClickListener.this.activity.chargerView.setEnabled(true);
        EvercossTabletClickListener.this.activity.smartphoneView.setEnabled(true);
        EvercossTabletClickListener.this.activity.tabletView.setEnabled(false);
        // A new task on each click, because an AsyncTask instance can execute only once.
        new EvercossTabletTask(activity).execute(new String[]{""});
    }
}
