/*
 * Click handler that disables vrglassesText, re-enables the other sixteen filter labels and
 * reloads the list through SonyVrGlassesLoader.
 */
package com.alderex.myapplication;

import android.view.View;

class SonyBatteryFilterOnClick implements View.OnClickListener {
    final ProdukSony sony;

    SonyBatteryFilterOnClick(ProdukSony sony) {
        this.sony = sony;
    }

    @Override
    public void onClick(View v)
    {
        // vrglassesText alone ends up disabled. All sixteen other labels are enabled again,
        // resetting any label an earlier filter click turned off.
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
        sony.taslaptopText.setEnabled(true);
        sony.vrglassesText.setEnabled(false);

        // A fresh loader per click is needed because an AsyncTask can be executed once only. It
        // receives one empty string as its argument.
        new SonyVrGlassesLoader(sony).execute(new String[]{""});
    }
}
