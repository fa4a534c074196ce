/*
 * Each constructor sets exactly one of the two activity fields and leaves the other null. onClick
 * checks produkHuawei first to decide which screen's filter views to reset and which load task to
 * start. The filter state lives in the views themselves: the disabled view is the active filter.
 */
package com.alderex.myapplication;

import android.view.View;

/**
 * Click handler for the "all" filter in ProdukApple. It clears any category choice and reloads
 * every enabled APPLE product. In ProdukHuawei it does the same with the HUAWEI labels and
 * products.
 */
class FilterAllClickListener implements View.OnClickListener {
    /**
     * Null when the listener was built for ProdukHuawei.
     */
    final ProdukApple activity;
    /**
     * Null when the listener was built for ProdukApple, and onClick tests this field first.
     */
    final ProdukHuawei produkHuawei;

    FilterAllClickListener(ProdukApple activity) {
        this.activity = activity;
        this.produkHuawei = null;
    }

    FilterAllClickListener(ProdukHuawei activity) {
        this.activity = null;
        this.produkHuawei = activity;
    }

    @Override
    public void onClick(View v) {
        // The early return keeps the ProdukApple code below from running while activity is null.
        if (produkHuawei != null) {
            onProdukHuaweiClick();
            return;
        }

        // A disabled view does not receive clicks, so the all filter cannot be relaunched while it
        // is active. Setting all 24 views leaves exactly one disabled whatever was active before,
        // and a new filter view must be added here and in every other listener.
        activity.allView.setEnabled(false);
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
        activity.monitorView.setEnabled(true);
        activity.mouseKeyboardView.setEnabled(true);
        activity.mousepadView.setEnabled(true);
        activity.powerbankView.setEnabled(true);
        activity.printerView.setEnabled(true);
        activity.projectorView.setEnabled(true);
        activity.smartphoneView.setEnabled(true);
        activity.smartwatchView.setEnabled(true);
        activity.speakerView.setEnabled(true);
        activity.tabletView.setEnabled(true);
        activity.laptopBagView.setEnabled(true);
        activity.inkView.setEnabled(true);

        // AppleProductsLoadTask2 queries every enabled APPLE product, and the empty string
        // argument is not read.
        new AppleProductsLoadTask2(activity).execute("");
    }

    /**
     * Same pattern over the 24 ProdukHuawei labels, with allText as the one left disabled.
     */
    private void onProdukHuaweiClick() {
        produkHuawei.allText.setEnabled(false);
        produkHuawei.smartphoneText.setEnabled(true);
        produkHuawei.tabletText.setEnabled(true);
        produkHuawei.casingText.setEnabled(true);
        produkHuawei.tongsisText.setEnabled(true);
        produkHuawei.chargerText.setEnabled(true);
        produkHuawei.powerbankText.setEnabled(true);
        produkHuawei.earphoneText.setEnabled(true);
        produkHuawei.microsdText.setEnabled(true);
        produkHuawei.mousepadText.setEnabled(true);
        produkHuawei.flashdiskText.setEnabled(true);
        produkHuawei.coolerText.setEnabled(true);
        produkHuawei.headsetText.setEnabled(true);
        produkHuawei.laptopText.setEnabled(true);
        produkHuawei.antigoresText.setEnabled(true);
        produkHuawei.taslaptopText.setEnabled(true);
        produkHuawei.mousekeyboardText.setEnabled(true);
        produkHuawei.komputerText.setEnabled(true);
        produkHuawei.monitorText.setEnabled(true);
        produkHuawei.proyektorText.setEnabled(true);
        produkHuawei.speakerText.setEnabled(true);
        produkHuawei.modemText.setEnabled(true);
        produkHuawei.printerText.setEnabled(true);
        produkHuawei.tintaText.setEnabled(true);
        // A new task is created for each tap, since an AsyncTask instance can execute only once.
        new HuaweiProductsTask(produkHuawei).execute(new String[]{""});
    }
}
