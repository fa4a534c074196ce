/*
 * On click, re-enables every category label on the ProdukSony screen except komputerText, which it
 * disables, then runs a new KomputerProductLoader3 for that screen. The screen passed in is its
 * only state.
 */
package com.alderex.myapplication;

import android.view.View;

class ThirdTabClickListener2 implements View.OnClickListener {
    final ProdukSony screen;

    ThirdTabClickListener2(ProdukSony screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.allText.setEnabled(true);
        screen.antigoresText.setEnabled(true);
        screen.bateraiText.setEnabled(true);
        screen.casingText.setEnabled(true);
        screen.chargerText.setEnabled(true);
        screen.coolerText.setEnabled(true);
        // This label is left disabled while all 16 others are re-enabled, so only this tab is
        // unclickable afterwards.
        screen.komputerText.setEnabled(false);
        screen.laptopText.setEnabled(true);
        screen.monitorText.setEnabled(true);
        screen.ponselText.setEnabled(true);
        screen.proyektorText.setEnabled(true);
        screen.smartphoneText.setEnabled(true);
        screen.smartwatchText.setEnabled(true);
        screen.speakerText.setEnabled(true);
        screen.tabletText.setEnabled(true);
        screen.taslaptopText.setEnabled(true);
        screen.vrglassesText.setEnabled(true);
        // A fresh task is built on each click, because an AsyncTask instance can be executed only
        // once.
        final KomputerProductLoader3 task = new KomputerProductLoader3(screen);
        task.execute(new String[]{""});
    }
}
