/*
 * Handles the tablet category button on ProdukAdvan. It disables the tablet button, enables the
 * other 23 category buttons, and starts TabletLoader with the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAdvanTabletClickListener implements View.OnClickListener{

    /**
     * Gives access to every category button and is the activity passed to TabletLoader.
     */
    final ProdukAdvan advan;

    ProdukAdvanTabletClickListener(ProdukAdvan produkAdvan){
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
        // As the only disabled button, tablet ignores further taps until a different category is
        // picked.
        advan.tabletView.setEnabled(false);
        advan.laptopBagView.setEnabled(true);
        advan.inkView.setEnabled(true);
        advan.selfieStickView.setEnabled(true);
        // Each click builds a new TabletLoader, because an AsyncTask executes only once.
        new TabletLoader(advan).execute(new String[] {""});
    }

}
