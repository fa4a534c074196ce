/*
 * Click handler that disables allView and re-enables the other 22 category views listed here. It
 * then starts a new LoadProdukTask, which lists the enabled products whose MerekProduct is 'HP'.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukHpTabOListener implements View.OnClickListener {
    final ProdukHp produkHp;

    ProdukHpTabOListener(ProdukHp produkHp) {
        this.produkHp = produkHp;
    }

    @Override
    public void onClick(View v) {
        // allView is the one view turned off here; enabling every other view undoes whichever one
        // a previous tab handler disabled.
        produkHp.allView.setEnabled(false);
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
        produkHp.tintaView.setEnabled(true);


        // Load the product list
        LoadProdukTask task2 = new LoadProdukTask(produkHp);
        // A new LoadProdukTask is made per click since an AsyncTask runs once; the argument must
        // be a String[], because its doInBackground casts params to String[] and a bare "" would
        // arrive inside an Object[].
        task2.execute(new String[]{""});

    }
}
