/*
 * On click, disables komputerText, enables the ProdukLenovo screen's other 22 category texts, then
 * starts a new LenovoKomputerLoader for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class LenovoFilterWListener implements View.OnClickListener {
    final ProdukLenovo activity;

    LenovoFilterWListener(ProdukLenovo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.coolerText.setEnabled(true);
        activity.earphoneText.setEnabled(true);
        activity.flashdiskText.setEnabled(true);
        activity.headsetText.setEnabled(true);
        // Disabled views do not fire click listeners, so this text stays unclickable until another
        // selection enables it again.
        activity.komputerText.setEnabled(false);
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
        // A fresh loader per click is needed because an AsyncTask cannot be executed twice. The
        // explicit array is the same as passing the one value as varargs.
        new LenovoKomputerLoader(activity).execute(new String[]{""});
    }
}
