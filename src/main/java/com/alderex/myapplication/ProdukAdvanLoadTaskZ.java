/*
 * Click handler for a ProdukAdvan screen that selects the modem category. It sets the enabled
 * state of all 24 category views on the activity, leaving only modemView disabled, then starts a
 * ModemProductTask for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukAdvanLoadTaskZ implements View.OnClickListener {

    final ProdukAdvan activity;

    ProdukAdvanLoadTaskZ(ProdukAdvan activity){

        this.activity=activity;

    }


    @Override
    public void onClick(View view) {

        // Every view is set, not just the previous selection, so any state left by an earlier
        // click is overwritten. A category view added to the activity needs a line here too.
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
        activity.modemView.setEnabled(false);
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
        activity.selfieStickView.setEnabled(true);

        // A new task starts on each click with a one-element array holding an empty string; tasks
        // from earlier clicks are not cancelled here.
        new ModemProductTask(activity).execute(new String[]{""});

    }


}
