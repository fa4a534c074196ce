package com.alderex.myapplication;

import android.view.View;

/**
 * Click handler for the "all" filter. It disables the tapped label and enables every other label,
 * so only one filter label is disabled at a time.
 */
class FilterAllClickListener implements View.OnClickListener {

    final ProdukHuawei activity;

    FilterAllClickListener(ProdukHuawei activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allText.setEnabled(false);
        activity.smartphoneText.setEnabled(true);
        activity.tabletText.setEnabled(true);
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
        // Reloads every enabled HUAWEI product. The task does not read the one-element argument
        // array.
        new HuaweiProductsTask(activity).execute(new String[]{""});
    }
}
