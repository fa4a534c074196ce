/*
 * Handles a click on the ProdukAsus screen by disabling only allText among the activity's 24
 * category labels, then running LoadProductsTask4 to load every enabled ASUS product again.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonOListener2 implements View.OnClickListener {
    final ProdukAsus activity;

    DisableButtonOListener2(ProdukAsus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // allText is the only label disabled; the other 23 are set to true on each click, so
        // whichever category label an earlier click disabled becomes usable again.
        activity.allText.setEnabled(false);
        activity.antigoresText.setEnabled(true);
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
        activity.smartwatchText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // A new task is built per click; its onPreExecute shows the progress bar, the query runs
        // in the background, and onPostExecute hides the bar, clears the adapter and adds the
        // loaded rows; loadProducts never reads the empty-string argument.
        new LoadProductsTask4(activity).execute(new String[]{""});
    }
}
