/*
 * Click handler that disables casingText, re-enables the other sixteen filter labels and reloads
 * the list through CasingProductLoader2.
 */
package com.alderex.myapplication;

import android.view.View;

class SonyOtherFilterOnClick implements View.OnClickListener {
    final ProdukSony sony;

    SonyOtherFilterOnClick(ProdukSony sony) {
        this.sony = sony;
    }

    @Override
    public void onClick(View v)
    {
        // Only casingText is left disabled, and the other sixteen labels are re-enabled, undoing
        // the state of any earlier filter click.
        sony.allText.setEnabled(true);
        sony.antigoresText.setEnabled(true);
        sony.bateraiText.setEnabled(true);
        sony.casingText.setEnabled(false);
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

        // A new loader is created on each click since an AsyncTask instance runs only once. The
        // single empty string is its argument.
        new CasingProductLoader2(sony).execute(new String[]{""});
    }
}
