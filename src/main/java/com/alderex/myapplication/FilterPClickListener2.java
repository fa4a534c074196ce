/*
 * Selects the antigores filter. Every category view is re-enabled except antigoresText, then a new
 * loader replaces the shared list with the enabled products of that one category.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterPClickListener2 implements View.OnClickListener {
    final ProdukLenovo activity;

    FilterPClickListener2(ProdukLenovo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allText.setEnabled(true);
        // The single disabled view marks the current filter; enabling all the others releases the
        // previously selected one.
        activity.antigoresText.setEnabled(false);
        activity.casingText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.coolerText.setEnabled(true);
        activity.earphoneText.setEnabled(true);
        activity.flashdiskText.setEnabled(true);
        activity.headsetText.setEnabled(true);
        activity.komputerText.setEnabled(true);
        activity.laptopText.setEnabled(true);
        activity.microsdText.setEnabled(true);
        activity.modemText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.mousekeyboardText.setEnabled(true);
        activity.mousepadText.setEnabled(true);
        activity.powerbankText.setEnabled(true);
        activity.printerText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // That loader ignores the empty-string argument, and once it finishes it installs its own
        // item listener on the list.
        new LenovoAntigoresProductLoadTask(activity).execute(new String[]{""});
    }
}
