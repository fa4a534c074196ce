/*
 * Click handler on the ProdukAcer screen that selects the all-products filter. It disables
 * allView, enables the other category views, and starts a ProdukAcerAcerProductTask that lists
 * every enabled ACER product.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAcerAllViewListener implements View.OnClickListener {
    final ProdukAcer acer;

    ProdukAcerAllViewListener(ProdukAcer acer) {
        this.acer = acer;
    }

    @Override
    public void onClick(View view) {
        // Disabling allView marks it as the active filter and stops repeated taps until a
        // different filter enables it again.
        acer.allView.setEnabled(false);
        acer.screenProtectorView.setEnabled(true);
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
        // A fresh task is needed for each click, as an AsyncTask can run only once. The empty
        // string is handed over as a String array.
        new ProdukAcerAcerProductTask(acer).execute(new String[]{""});
    }
}
