/*
 * The constructor chosen decides whether the ProdukApple views or the ProdukHuawei labels are
 * updated, because exactly one of the two fields is non-null. onClick tests produkHuawei and takes
 * the Huawei branch when it is set. Otherwise it resets the ProdukApple views with casingView as
 * the only disabled one and starts CasingProductLoadTask.
 */
package com.alderex.myapplication;

import android.view.View;

/**
 * Click handler for the casing filter in ProdukApple. It marks this filter as the active one and
 * starts the matching product load. In ProdukHuawei it starts the CASING-only HUAWEI query.
 */
class FilterCasingClickListener implements View.OnClickListener {
    /**
     * Null when built for ProdukHuawei.
     */
    final ProdukApple activity;
    /**
     * Null when built for ProdukApple, and this is the field onClick branches on.
     */
    final ProdukHuawei produkHuawei;

    FilterCasingClickListener(ProdukApple activity) {
        this.activity = activity;
        this.produkHuawei = null;
    }

    FilterCasingClickListener(ProdukHuawei activity) {
        this.activity = null;
        this.produkHuawei = activity;
    }

    @Override
    public void onClick(View v) {
        // Returning here keeps the ProdukApple branch from dereferencing a null activity.
        if (produkHuawei != null) {
            onProdukHuaweiClick();
            return;
        }

        // Every one of the 24 views is set, so exactly one stays disabled whatever was active
        // before. Because a disabled view ignores clicks, tapping casing again does not start a
        // second load.
        activity.allView.setEnabled(true);
        activity.screenProtectorView.setEnabled(true);
        activity.casingView.setEnabled(false);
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

        // A fresh task per tap, since each AsyncTask instance can run only once.
        new CasingProductLoadTask(activity).execute(new String[]{""});
    }

    /**
     * casingText is the only label left disabled, which marks it active and blocks repeat taps
     * until another filter re-enables it.
     */
    private void onProdukHuaweiClick() {
        produkHuawei.allText.setEnabled(true);
        produkHuawei.smartphoneText.setEnabled(true);
        produkHuawei.tabletText.setEnabled(true);
        produkHuawei.casingText.setEnabled(false);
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
        // The task's adapter wraps produkHuawei.products, so this run refills the same list the
        // other filters use.
        new CasingProductsTask(produkHuawei).execute(new String[]{""});
    }
}
