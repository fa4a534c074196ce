/*
 * Handles the casing category button on ProdukAdvan. It disables the casing button, enables the
 * other 23 category buttons, and starts CasingLoadTask on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAdvanCasingClickListener implements View.OnClickListener{

    /**
     * Gives access to all 24 category buttons and is handed to the task that is started.
     */
    final ProdukAdvan advan;

    ProdukAdvanCasingClickListener(ProdukAdvan produkAdvan){
        advan = produkAdvan;
    }

    @Override
    public void onClick(View view){
        advan.allView.setEnabled(true);
        advan.screenProtectorView.setEnabled(true);
        // With its own button disabled, a second tap on casing does nothing until another category
        // is selected.
        advan.casingView.setEnabled(false);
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
        // A fresh CasingLoadTask is needed for each click, since an AsyncTask runs only once.
        new CasingLoadTask(advan).execute(new String[] {""});
    }

}
