/*
 * Handles a click on one brand filter of the KategoriCharger screen: it re-enables the other
 * filter buttons, allFilter included, disables its own, and starts a new loader task on that
 * screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ChargerBrotherFilterClickListener implements View.OnClickListener {

    /**
     * Screen that holds the filter buttons; it is also handed to the loader task.
     */
    final KategoriCharger charger;
    ChargerBrotherFilterClickListener(KategoriCharger charger)
    {
        this.charger=charger;
    }

    @Override
    public void onClick(View view) {
        charger.allFilter.setEnabled(true);
        charger.asusFilter.setEnabled(true);
        charger.oppoFilter.setEnabled(true);
        charger.acerFilter.setEnabled(true);
        charger.huaweiFilter.setEnabled(true);
        charger.advanFilter.setEnabled(true);
        charger.lenovoFilter.setEnabled(true);
        charger.samsungFilter.setEnabled(true);
        charger.vivoFilter.setEnabled(true);
        charger.himaxFilter.setEnabled(true);
        charger.appleFilter.setEnabled(true);
        // Only the clicked filter is disabled, so it cannot restart the same load until another
        // filter is picked.
        charger.brotherFilter.setEnabled(false);
        charger.canonFilter.setEnabled(true);
        charger.epsonFilter.setEnabled(true);
        charger.nokiaFilter.setEnabled(true);
        charger.panasonicFilter.setEnabled(true);
        charger.sandiskFilter.setEnabled(true);
        charger.sharpFilter.setEnabled(true);
        charger.toshibaFilter.setEnabled(true);
        charger.dellFilter.setEnabled(true);
        charger.hpFilter.setEnabled(true);
        charger.smartfrenFilter.setEnabled(true);
        charger.evercossFilter.setEnabled(true);
        charger.sonyFilter.setEnabled(true);
        charger.lgFilter.setEnabled(true);
        // An AsyncTask instance runs at most once, hence a new task for every click.
        new BrotherProductLoader10(charger).execute(new String[]{""});
    }
}
