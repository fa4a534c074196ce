/*
 * Handles taps on the All filter, for either KategoriMonitor or KategoriCasing, depending on the
 * constructor used. For the monitor screen it disables the All label, re-enables each brand label
 * and runs a new AllMonitorProductTask. For the casing screen it does the same with the casing
 * filters and AllProductLoader4.
 */
package com.alderex.myapplication;

import android.view.View;

/**
 * Shows all enabled monitors, with no brand filter. On KategoriCasing it shows all enabled casings
 * through AllProductLoader4.
 */
class AllFilterClickListener implements View.OnClickListener {
    /**
     * Exactly one of the two fields is non-null, set by whichever constructor was used, and
     * onClick uses this to pick the screen.
     */
    final KategoriMonitor kategoriMonitor;
    final KategoriCasing casing;

    AllFilterClickListener(KategoriMonitor kategoriMonitor) {
        this.kategoriMonitor = kategoriMonitor;
        this.casing = null;
    }

    AllFilterClickListener(KategoriCasing casing) {
        this.kategoriMonitor = null;
        this.casing = casing;
    }

    @Override
    public void onClick(View view) {
        // The casing check comes first, so a listener built for KategoriCasing never touches its
        // null kategoriMonitor.
        if (casing != null) {
            onKategoriCasingClick();
            return;
        }
        // Disabling the tapped label marks it as the active filter, and a disabled view does not
        // fire further clicks. Every other label is re-enabled so that any brand can be chosen
        // next.
        kategoriMonitor.allLabel.setEnabled(false);
        kategoriMonitor.asusLabel.setEnabled(true);
        kategoriMonitor.oppoLabel.setEnabled(true);
        kategoriMonitor.acerLabel.setEnabled(true);
        kategoriMonitor.huaweiLabel.setEnabled(true);
        kategoriMonitor.advanLabel.setEnabled(true);
        kategoriMonitor.lenovoLabel.setEnabled(true);
        kategoriMonitor.samsungLabel.setEnabled(true);
        kategoriMonitor.vivoLabel.setEnabled(true);
        kategoriMonitor.himaxLabel.setEnabled(true);
        kategoriMonitor.appleLabel.setEnabled(true);
        kategoriMonitor.brotherLabel.setEnabled(true);
        kategoriMonitor.canonLabel.setEnabled(true);
        kategoriMonitor.epsonLabel.setEnabled(true);
        kategoriMonitor.nokiaLabel.setEnabled(true);
        kategoriMonitor.panasonicLabel.setEnabled(true);
        kategoriMonitor.sandiskLabel.setEnabled(true);
        kategoriMonitor.sharpLabel.setEnabled(true);
        kategoriMonitor.toshibaLabel.setEnabled(true);
        kategoriMonitor.dellLabel.setEnabled(true);
        kategoriMonitor.hpLabel.setEnabled(true);
        kategoriMonitor.smartfrenLabel.setEnabled(true);
        kategoriMonitor.sonyLabel.setEnabled(true);
        kategoriMonitor.lgLabel.setEnabled(true);

        // A new task is made on each click because an AsyncTask instance can be executed only
        // once. Passing a String[] matches the cast in its doInBackground.
        AllMonitorProductTask task = new AllMonitorProductTask(kategoriMonitor);
        task.execute(new String[]{""});
    }

    private void onKategoriCasingClick() {
        // This mirrors the monitor path on the casing screen's own filter views, which form a
        // different set of brands.
        casing.allFilter.setEnabled(false);
        casing.asusFilter.setEnabled(true);
        casing.oppoFilter.setEnabled(true);
        casing.acerFilter.setEnabled(true);
        casing.huaweiFilter.setEnabled(true);
        casing.advanFilter.setEnabled(true);
        casing.lenovoFilter.setEnabled(true);
        casing.samsungFilter.setEnabled(true);
        casing.vivoFilter.setEnabled(true);
        casing.himaxFilter.setEnabled(true);
        casing.appleFilter.setEnabled(true);
        casing.nokiaFilter.setEnabled(true);
        casing.smartfrenFilter.setEnabled(true);
        casing.evercossFilter.setEnabled(true);
        casing.sonyFilter.setEnabled(true);
        casing.lgFilter.setEnabled(true);
        // A fresh AllProductLoader4 is started for the casing screen on each tap.
        new AllProductLoader4(casing).execute("");
    }
}
