/*
 * Handles the laptop bag category button on ProdukAdvan. It disables that button, enables the
 * other 23 category buttons, and starts TaslaptopLoader with the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAdvanLaptopBagClickListener implements View.OnClickListener{

    /**
     * The activity owning all 24 category buttons; it is also what TaslaptopLoader receives.
     */
    final ProdukAdvan advan;

    ProdukAdvanLaptopBagClickListener(ProdukAdvan produkAdvan){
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
        // The chosen button is the only disabled one, so tapping it again does nothing until
        // another category is chosen.
        advan.laptopBagView.setEnabled(false);
        advan.inkView.setEnabled(true);
        advan.selfieStickView.setEnabled(true);
        // A new TaslaptopLoader is made per click, since each AsyncTask executes only once.
        new TaslaptopLoader(advan).execute(new String[] {""});
    }

}
