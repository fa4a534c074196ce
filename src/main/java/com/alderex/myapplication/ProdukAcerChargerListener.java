/*
 * Click handler on the ProdukAcer screen for the charger filter. It disables chargerView as the
 * active choice, enables the other category views, and launches a LoadChargerTask for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAcerChargerListener implements View.OnClickListener {
    final ProdukAcer acer;

    ProdukAcerChargerListener(ProdukAcer acer) {
        this.acer = acer;
    }

    @Override
    public void onClick(View view) {
        acer.allView.setEnabled(true);
        acer.screenProtectorView.setEnabled(true);
        acer.casingView.setEnabled(true);
        // Keeping the selected filter disabled shows which one is active and ignores repeat taps
        // until another listener enables it.
        acer.chargerView.setEnabled(false);
        acer.coolerView.setEnabled(true);
        acer.earphoneView.setEnabled(true);
        acer.flashdiskView.setEnabled(true);
        acer.headsetView.setEnabled(true);
        acer.computerView.setEnabled(true);
        acer.laptopView.setEnabled(true);
        acer.microSdView.setEnabled(true);
        acer.modemView.setEnabled(true);
        acer.monitorView.setEnabled(true);
        acer.mouseKeyboardView.setEnabled(true);
        acer.mousepadView.setEnabled(true);
        acer.powerbankView.setEnabled(true);
        acer.printerView.setEnabled(true);
        acer.projectorView.setEnabled(true);
        acer.smartphoneView.setEnabled(true);
        acer.speakerView.setEnabled(true);
        acer.tabletView.setEnabled(true);
        acer.laptopBagView.setEnabled(true);
        acer.inkView.setEnabled(true);
        // A new task instance is required on every click because an AsyncTask runs only once. The
        // empty string goes in as a String array.
        new LoadChargerTask(acer).execute(new String[]{""});
    }
}
