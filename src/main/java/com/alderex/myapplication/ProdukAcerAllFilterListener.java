/*
 * Click handler on the ProdukAcer screen. It enables the other category views, disables inkView to
 * mark it as the active choice, and starts a ProductImageLoader for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAcerAllFilterListener implements View.OnClickListener{
    final ProdukAcer acer;

    ProdukAcerAllFilterListener(ProdukAcer acer) {
        this.acer = acer;
    }

    @Override
    public void onClick(View view) {
        acer.allView.setEnabled(true);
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
        // The one disabled view shows the current selection. It stays untappable until another
        // filter listener enables it again.
        acer.inkView.setEnabled(false);
        // A new loader is created per click because an AsyncTask can be executed only once. The
        // lone empty string is passed as a String array.
        new ProductImageLoader(acer).execute(new String[]{""});
    }
}
