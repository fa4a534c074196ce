/*
 * Handles a tap on a ProdukOppo filter button. It sets all 24 filter buttons enabled except
 * coolerFilter, which is left as the only disabled one, and then starts a new CoolerLoadTask3 on
 * the same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class OppoFilterOneClickListener implements View.OnClickListener {

    final ProdukOppo activity;

    OppoFilterOneClickListener(ProdukOppo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        activity.casingFilter.setEnabled(true);
        activity.chargerFilter.setEnabled(true);
        // Each of the other OppoFilter listeners sets this back to enabled, so this button can be
        // pressed again only after one of them runs.
        activity.coolerFilter.setEnabled(false);
        activity.earphoneFilter.setEnabled(true);
        activity.flashdiskFilter.setEnabled(true);
        activity.headsetFilter.setEnabled(true);
        activity.computerFilter.setEnabled(true);
        activity.notebookFilter.setEnabled(true);
        activity.microSdFilter.setEnabled(true);
        activity.modemFilter.setEnabled(true);
        activity.monitorFilter.setEnabled(true);
        activity.mouseKeyboardFilter.setEnabled(true);
        activity.mousepadFilter.setEnabled(true);
        activity.powerbankFilter.setEnabled(true);
        activity.printerFilter.setEnabled(true);
        activity.projectorFilter.setEnabled(true);
        activity.smartphoneFilter.setEnabled(true);
        activity.speakerFilter.setEnabled(true);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);
        activity.selfieStickFilter.setEnabled(true);

        // A new task is built on every click, because an AsyncTask instance may be executed only
        // once.
        new CoolerLoadTask3(activity).execute(new String[]{""});
    }
}
