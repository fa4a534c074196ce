/*
 * Handles the All category button on ProdukAdvan. It disables that button, enables the other 23
 * category buttons, and starts LoadAdvanProductsTask4, which loads every enabled ADVAN product and
 * replaces the list's rows with them.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAdvanAllClickListener implements View.OnClickListener{

    /**
     * The activity whose 24 category buttons are toggled and whose list the started task fills.
     */
    final ProdukAdvan advan;

    ProdukAdvanAllClickListener(ProdukAdvan produkAdvan){
        advan = produkAdvan;
    }

    @Override
    public void onClick(View view){
        // A disabled button ignores taps, so the chosen category cannot be reloaded until another
        // one is picked.
        advan.allView.setEnabled(false);
        advan.screenProtectorView.setEnabled(true);
        advan.casingView.setEnabled(true);
        advan.chargerView.setEnabled(true);
        advan.coolerView.setEnabled(true);
        advan.earphoneView.setEnabled(true);
        advan.flashdiskView.setEnabled(true);
        advan.headsetView.setEnabled(true);
        advan.computerView.setEnabled(true);
        advan.laptopView.setEnabled(true);
        advan.microSdView.setEnabled(true);
        advan.modemView.setEnabled(true);
        advan.monitorView.setEnabled(true);
        advan.mouseKeyboardView.setEnabled(true);
        advan.mousepadView.setEnabled(true);
        advan.powerbankView.setEnabled(true);
        advan.printerView.setEnabled(true);
        advan.projectorView.setEnabled(true);
        advan.smartphoneView.setEnabled(true);
        advan.speakerView.setEnabled(true);
        advan.tabletView.setEnabled(true);
        advan.laptopBagView.setEnabled(true);
        advan.inkView.setEnabled(true);
        advan.selfieStickView.setEnabled(true);
        // A new task is built on every click because an AsyncTask instance can be executed only
        // once.
        new LoadAdvanProductsTask4(advan).execute(new String[] {""});
    }

}
