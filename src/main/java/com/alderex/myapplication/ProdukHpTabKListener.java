/*
 * Click handler that re-enables 22 of the 23 category views listed here and disables tintaView. It
 * then starts a new LoadInkProductTask on the activity to load that category.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukHpTabKListener implements View.OnClickListener {
    final ProdukHp produkHp;

    ProdukHpTabKListener(ProdukHp produkHp) {
        this.produkHp = produkHp;
    }

    @Override
    public void onClick(View v) {
        produkHp.allView.setEnabled(true);
        produkHp.antigoresView.setEnabled(true);
        produkHp.casingView.setEnabled(true);
        produkHp.chargerView.setEnabled(true);
        produkHp.coolerView.setEnabled(true);
        produkHp.earphoneView.setEnabled(true);
        produkHp.flashdiskView.setEnabled(true);
        produkHp.headsetView.setEnabled(true);
        produkHp.komputerView.setEnabled(true);
        produkHp.laptopView.setEnabled(true);
        produkHp.microsdView.setEnabled(true);
        produkHp.modemView.setEnabled(true);
        produkHp.monitorView.setEnabled(true);
        produkHp.mousekeyboardView.setEnabled(true);
        produkHp.mousepadView.setEnabled(true);
        produkHp.powerbankView.setEnabled(true);
        produkHp.printerView.setEnabled(true);
        produkHp.proyektorView.setEnabled(true);
        produkHp.smartphoneView.setEnabled(true);
        produkHp.speakerView.setEnabled(true);
        produkHp.tabletView.setEnabled(true);
        produkHp.taslaptopView.setEnabled(true);
        // Only this view ends up disabled; the others are enabled again so one turned off by
        // another handler can be tapped.
        produkHp.tintaView.setEnabled(false);


        // Load the product list
        LoadInkProductTask task7 = new
                LoadInkProductTask(produkHp);
        // A new task per click, because an AsyncTask instance can be executed just once; it gets a
        // one-element array holding an empty string.
        task7.execute(new String[]{""});

    }

}
