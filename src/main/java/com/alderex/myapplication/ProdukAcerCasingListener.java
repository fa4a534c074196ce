/*
 * Click handler on the ProdukAcer screen for the casing filter. It disables casingView to mark it
 * selected, enables the other category views, and starts a LoadCasingTask for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAcerCasingListener implements View.OnClickListener{
    final ProdukAcer acer;

    ProdukAcerCasingListener(ProdukAcer acer) {
        this.acer = acer;
    }

    @Override
    public void onClick(View view) {
        acer.allView.setEnabled(true);
        acer.screenProtectorView.setEnabled(true);
        // The disabled view marks the current filter and blocks repeat taps until another filter
        // listener enables it.
        acer.casingView.setEnabled(false);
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
        // Each click builds a new task since an AsyncTask cannot be executed twice. The single
        // empty string is passed as a String array.
        new LoadCasingTask(acer).execute(new String[]{""});
    }
}
