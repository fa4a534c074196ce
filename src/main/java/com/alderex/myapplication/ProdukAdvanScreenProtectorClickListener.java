/*
 * Handles the screen protector button on ProdukAdvan. It disables that button, enables the other
 * 23 category buttons, and runs LoadAdvanAntigoresProductsTask, which loads enabled ADVAN products
 * in the ANTIGORES category and replaces the list's rows with them.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAdvanScreenProtectorClickListener implements View.OnClickListener{

    /**
     * Provides the 24 category buttons and the activity whose list the task refills.
     */
    final ProdukAdvan advan;

    ProdukAdvanScreenProtectorClickListener(ProdukAdvan produkAdvan){
        advan = produkAdvan;
    }

    @Override
    public void onClick(View view){
        advan.allView.setEnabled(true);
        // Disabling this button makes repeat taps do nothing until another category is picked.
        advan.screenProtectorView.setEnabled(false);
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
        // A new task is needed for each click because an AsyncTask instance runs only once;
        // execute is given a String[], which its doInBackground cast needs.
        new LoadAdvanAntigoresProductsTask(advan).execute(new String[] {""});
    }
}
