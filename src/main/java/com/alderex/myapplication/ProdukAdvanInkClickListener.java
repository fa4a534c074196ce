/*
 * Handles the ink category button on ProdukAdvan. It disables the ink button, enables the other 23
 * category buttons, and starts AdvanInkLoader on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAdvanInkClickListener implements View.OnClickListener{

    /**
     * Holds the activity whose category buttons are switched and which is passed to
     * AdvanInkLoader.
     */
    final ProdukAdvan advan;

    ProdukAdvanInkClickListener(ProdukAdvan produkAdvan){
        advan = produkAdvan;
    }

    @Override
    public void onClick(View view){
        advan.allView.setEnabled(true);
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
        // Disabling ink alone marks it as the current choice and blocks repeat taps until another
        // category is picked.
        advan.inkView.setEnabled(false);
        advan.selfieStickView.setEnabled(true);
        // Each click creates a new loader, because an AsyncTask can be executed only once.
        new AdvanInkLoader(advan).execute(new String[] {""});
    }

}
