/*
 * Handles the selfie stick category button on ProdukAdvan. It disables that button, enables the
 * other 23 category buttons, and starts AdvanTongsisLoader on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAdvanSelfieStickClickListener implements View.OnClickListener{

    /**
     * The activity whose 24 category buttons are toggled and which AdvanTongsisLoader receives.
     */
    final ProdukAdvan advan;

    ProdukAdvanSelfieStickClickListener(ProdukAdvan produkAdvan){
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
        advan.inkView.setEnabled(true);
        // Only this button is left disabled, so a repeat tap is ignored until another category is
        // selected.
        advan.selfieStickView.setEnabled(false);
        // A fresh loader is created per click, since one AsyncTask instance cannot run twice.
        new AdvanTongsisLoader(advan).execute(new String[] {""});
    }

}
