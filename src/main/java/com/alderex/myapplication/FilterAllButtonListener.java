/*
 * Handles a click on a filter control of the ProdukHp screen. It resets the enabled state of every
 * category view and then starts a LoadCoolerTask2 bound to the same ProdukHp instance that was
 * passed to the constructor.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterAllButtonListener implements View.OnClickListener {
    final ProdukHp hp;

    FilterAllButtonListener(ProdukHp hp) { this.hp = hp; }

    @Override
    public void onClick(View v) {
        hp.allView.setEnabled(true);
        hp.antigoresView.setEnabled(true);
        hp.casingView.setEnabled(true);
        hp.chargerView.setEnabled(true);
        // coolerView is the only view switched off here; allView and every other category view are
        // switched back on.
        hp.coolerView.setEnabled(false);
        hp.earphoneView.setEnabled(true);
        hp.flashdiskView.setEnabled(true);
        hp.headsetView.setEnabled(true);
        hp.komputerView.setEnabled(true);
        hp.laptopView.setEnabled(true);
        hp.microsdView.setEnabled(true);
        hp.modemView.setEnabled(true);
        hp.monitorView.setEnabled(true);
        hp.mousekeyboardView.setEnabled(true);
        hp.mousepadView.setEnabled(true);
        hp.powerbankView.setEnabled(true);
        hp.printerView.setEnabled(true);
        hp.proyektorView.setEnabled(true);
        hp.smartphoneView.setEnabled(true);
        hp.speakerView.setEnabled(true);
        hp.tabletView.setEnabled(true);
        hp.taslaptopView.setEnabled(true);
        hp.tintaView.setEnabled(true);
        // A new task is built on each click because an AsyncTask instance can be executed only
        // once; a second execute on the same instance throws IllegalStateException.
        LoadCoolerTask2 taskOne = new LoadCoolerTask2(hp);
        taskOne.execute("");
    }
}
