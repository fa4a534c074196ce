/*
 * Click handler on the ProdukAcer screen for the screen protector filter. It disables
 * screenProtectorView, enables the other category views, and starts a
 * ProdukAcerAntigoresProductTask, which lists enabled ACER products whose category is ANTIGORES.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAcerScreenProtectorListener implements View.OnClickListener {
    final ProdukAcer acer;

    ProdukAcerScreenProtectorListener(ProdukAcer acer) {
        this.acer = acer;
    }

    @Override
    public void onClick(View view) {
        acer.allView.setEnabled(true);
        // The disabled view marks the active filter. It stays untappable until a different filter
        // listener enables it again.
        acer.screenProtectorView.setEnabled(false);
        acer.casingView.setEnabled(true);
        acer.chargerView.setEnabled(true);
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
        // A fresh task per click is needed because an AsyncTask can be executed only once. The
        // single empty string is handed over as a String array.
        new ProdukAcerAntigoresProductTask(acer).execute(new String[]{""});
    }
}
