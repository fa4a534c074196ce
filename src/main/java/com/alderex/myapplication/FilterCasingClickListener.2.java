package com.alderex.myapplication;

import android.view.View;

/**
 * Click handler that starts the CASING-only product query for the same activity.
 */
class FilterCasingClickListener implements View.OnClickListener {

    final ProdukHuawei activity;

    FilterCasingClickListener(ProdukHuawei activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // After this click only tabletText is disabled; casingText stays enabled like every other
        // label.
        activity.allText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.tabletText.setEnabled(false);
        activity.casingText.setEnabled(true);
        activity.tongsisText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.powerbankText.setEnabled(true);
        activity.earphoneText.setEnabled(true);
        activity.microsdText.setEnabled(true);
        activity.mousepadText.setEnabled(true);
        activity.flashdiskText.setEnabled(true);
        activity.coolerText.setEnabled(true);
        activity.headsetText.setEnabled(true);
        activity.laptopText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.mousekeyboardText.setEnabled(true);
        activity.komputerText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.modemText.setEnabled(true);
        activity.printerText.setEnabled(true);
        activity.tintaText.setEnabled(true);
        // The task's adapter wraps activity.products, so this run refills the same list the other
        // filters use.
        new CasingProductsTask(activity).execute(new String[]{""});
    }
}
