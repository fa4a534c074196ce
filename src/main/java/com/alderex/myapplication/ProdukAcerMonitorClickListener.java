/*
 * Handles a tap on the monitor filter of the ProdukAcer screen. It re-enables the activity's other
 * category views, disables the monitor view to mark it as the active choice, and then starts an
 * AcerMonitorLoader for that activity. The listener keeps no state beyond the activity reference.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAcerMonitorClickListener implements View.OnClickListener
{
    final ProdukAcer activity;

    ProdukAcerMonitorClickListener(ProdukAcer activity)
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
        activity.coolerView.setEnabled(true);
        activity.earphoneView.setEnabled(true);
        activity.flashdiskView.setEnabled(true);
        activity.headsetView.setEnabled(true);
        activity.computerView.setEnabled(true);
        activity.laptopView.setEnabled(true);
        activity.microSdView.setEnabled(true);
        activity.modemView.setEnabled(true);
        // A disabled view receives no clicks, so while monitor is selected it cannot start the
        // same load twice.
        activity.monitorView.setEnabled(false);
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
        // A fresh loader is built per click, since an AsyncTask instance can be executed only
        // once.
        new AcerMonitorLoader (activity).execute(new String[]{""});

    }
}
