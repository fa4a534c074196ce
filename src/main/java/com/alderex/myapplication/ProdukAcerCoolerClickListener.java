/*
 * Handles a tap on the cooler filter of the ProdukAcer screen. It re-enables the activity's other
 * category views, disables the cooler view to mark it as the active choice, and then starts a
 * LoadCoolerTask for that activity. The listener keeps no state beyond the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAcerCoolerClickListener implements View.OnClickListener
{
    final ProdukAcer activity;

    ProdukAcerCoolerClickListener(ProdukAcer activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view)
    {
        activity.allView.setEnabled(true);
        activity.screenProtectorView.setEnabled(true);
        activity.casingView.setEnabled(true);
        activity.chargerView.setEnabled(true);
        // A disabled view receives no clicks, so while cooler is selected it cannot start the same
        // load twice.
        activity.coolerView.setEnabled(false);
        activity.earphoneView.setEnabled(true);
        activity.flashdiskView.setEnabled(true);
        activity.headsetView.setEnabled(true);
        activity.computerView.setEnabled(true);
        activity.laptopView.setEnabled(true);
        activity.microSdView.setEnabled(true);
        activity.modemView.setEnabled(true);
        activity.monitorView.setEnabled(true);
        activity.mouseKeyboardView.setEnabled(true);
        activity.mousepadView.setEnabled(true);
        activity.powerbankView.setEnabled(true);
        activity.printerView.setEnabled(true);
        activity.projectorView.setEnabled(true);
        activity.smartphoneView.setEnabled(true);
        activity.speakerView.setEnabled(true);
        activity.tabletView.setEnabled(true);
        activity.laptopBagView.setEnabled(true);
        activity.inkView.setEnabled(true);
        // A fresh task is built per click, since an AsyncTask instance can be executed only once.
        new LoadCoolerTask (activity).execute(new String[]{""});

    }
}
