/*
 * Click handler that resets the ProdukSony filter labels and then reloads the list through
 * SonyLaptopLoader.
 */
package com.alderex.myapplication;

import android.view.View;

class SonyAllFilterOnClick implements View.OnClickListener {
    final ProdukSony sony;

    SonyAllFilterOnClick(ProdukSony sony) {
        this.sony = sony;
    }

    @Override
    public void onClick(View v)
    {
        // Of the seventeen labels only taslaptopText ends up disabled. Every other label is
        // re-enabled, which undoes whichever label an earlier filter click left disabled.
        sony.allText.setEnabled(true);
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
        sony.taslaptopText.setEnabled(false);
        sony.vrglassesText.setEnabled(true);

        // A new loader is built on every click because an AsyncTask instance can be executed only
        // once. The single empty string is its argument.
        new SonyLaptopLoader(sony).execute(new String[]{""});
    }
}
