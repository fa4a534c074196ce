/*
 * Handles the charger category button on ProdukAdvan. It disables that button, enables the other
 * 23 category buttons, and then starts ChargerLoadTask with the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAdvanChargerClickListener implements View.OnClickListener{

    /**
     * Source of the 24 category buttons and the activity passed to ChargerLoadTask.
     */
    final ProdukAdvan advan;

    ProdukAdvanChargerClickListener(ProdukAdvan produkAdvan){
        advan = produkAdvan;
    }

    @Override
    public void onClick(View view){
        advan.allView.setEnabled(true);
        advan.screenProtectorView.setEnabled(true);
        advan.casingView.setEnabled(true);
        // Only this button ends up disabled, so charger cannot be tapped again while it is the
        // current selection.
        advan.chargerView.setEnabled(false);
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
        // Built fresh on every click because one AsyncTask instance cannot execute twice.
        new ChargerLoadTask(advan).execute(new String[] {""});
    }

}
