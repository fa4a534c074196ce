/*
 * Click handler that disables bateraiText, re-enables the other sixteen filter labels and starts
 * SonyBateraiTask for SONY products in the BATERAI category.
 */
package com.alderex.myapplication;

import android.view.View;

class SonyBateraiFilterOnClick implements View.OnClickListener {
    final ProdukSony sony;

    SonyBateraiFilterOnClick(ProdukSony sony) {
        this.sony = sony;
    }

    @Override
    public void onClick(View v)
    {
        // bateraiText is the one label left disabled, and all sixteen others are enabled, clearing
        // the state left by any earlier filter click.
        sony.allText.setEnabled(true);
        sony.antigoresText.setEnabled(true);
        sony.bateraiText.setEnabled(false);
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

        // A new instance is needed on each click since an AsyncTask runs only once. The empty
        // string argument is not read by the task.
        new SonyBateraiTask(sony).execute(new String[]{""});
    }
}
