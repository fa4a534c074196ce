/*
 * Click handler that disables allText, re-enables the other sixteen filter labels and reloads
 * every enabled SONY product through SonyAllProductsTask.
 */
package com.alderex.myapplication;

import android.view.View;

class SonyAllProductsFilterOnClick implements View.OnClickListener {
    final ProdukSony sony;

    SonyAllProductsFilterOnClick(ProdukSony sony) {
        this.sony = sony;
    }

    @Override
    public void onClick(View v)
    {
        sony.allText.setEnabled(false);
        sony.antigoresText.setEnabled(true);
        sony.bateraiText.setEnabled(true);
        sony.casingText.setEnabled(true);
        sony.chargerText.setEnabled(true);
        sony.coolerText.setEnabled(true);
        sony.komputerText.setEnabled(true);
        sony.laptopText.setEnabled(true);
        sony.monitorText.setEnabled(true);
        sony.ponselText.setEnabled(true);
        sony.proyektorText.setEnabled(true);
        sony.smartphoneText.setEnabled(true);
        sony.smartwatchText.setEnabled(true);
        sony.speakerText.setEnabled(true);
        sony.tabletText.setEnabled(true);
        sony.taslaptopText.setEnabled(true);
        sony.vrglassesText.setEnabled(true);

        // A fresh task is needed per click because an AsyncTask runs at most once.
        // SonyAllProductsTask never reads the empty-string argument.
        new SonyAllProductsTask(sony).execute(new String[]{""});
    }
}
