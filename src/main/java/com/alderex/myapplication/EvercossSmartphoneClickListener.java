/*
 * Handles a tap on the smartphone tab of the Evercoss screen: it disables that tab, re-enables the
 * other five and starts a new SmartphoneProductTask for the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class EvercossSmartphoneClickListener implements View.OnClickListener {
    final ProdukEvercoss activity;

    EvercossSmartphoneClickListener(ProdukEvercoss produkEvercoss) {
        activity = produkEvercoss;
    }

    /**
     * Because a disabled view receives no clicks, this handler cannot run again until another
     * tab's listener re-enables smartphoneView.
     */
    @Override
    public void onClick(View view) {
        // Only smartphoneView, this listener's tab, is disabled; the other five views are re-enabled.
        EvercossSmartphoneClickListener.this.activity.allView.setEnabled(true);
        EvercossSmartphoneClickListener.this.activity.antigoresView.setEnabled(true);
        EvercossSmartphoneClickListener.this.activity.casingView.setEnabled(true);
        EvercossSmartphoneClickListener.this.activity.chargerView.setEnabled(true);
        EvercossSmartphoneClickListener.this.activity.smartphoneView.setEnabled(false);
        EvercossSmartphoneClickListener.this.activity.tabletView.setEnabled(true);
        // A new task on each click, because an AsyncTask instance can execute only once.
        new SmartphoneProductTask(activity).execute(new String[]{""});
    }
}
