/*
 * Click handler for a brand filter that serves one of two screens, chosen by the constructor that
 * built it. On a tap it marks the ACER label as the current choice by disabling it and re-enabling
 * every other label it touches. It then starts a fresh background task that reloads that screen's
 * product list.
 */
package com.alderex.myapplication;

import android.view.View;

/**
 * Acer filter. Only the Acer label is disabled, marking it current; AcerModemLoadTask then lists
 * enabled ACER modems. On KategoriMonitor it selects the ACER label there and starts
 * AcerProductTask.
 */
class AcerFilterClickListener implements View.OnClickListener {
    /**
     * Exactly one of modem and kategoriMonitor is non-null; the constructor used decides which,
     * and onClick branches on kategoriMonitor.
     */
    final KategoriModem modem;
    final KategoriMonitor kategoriMonitor;

    AcerFilterClickListener(KategoriModem modem) {
        this.modem = modem;
        this.kategoriMonitor = null;
    }

    AcerFilterClickListener(KategoriMonitor kategoriMonitor) {
        this.modem = null;
        this.kategoriMonitor = kategoriMonitor;
    }

    @Override
    public void onClick(View v) {
        // A listener built for KategoriMonitor takes its own path and returns, so the null modem
        // field is never dereferenced there.
        if (kategoriMonitor != null) {
            onKategoriMonitorClick();
            return;
        }
        modem.allLabel.setEnabled(true);
        modem.asusLabel.setEnabled(true);
        modem.oppoLabel.setEnabled(true);
        modem.acerLabel.setEnabled(false);
        modem.huaweiLabel.setEnabled(true);
        modem.advanLabel.setEnabled(true);
        modem.lenovoLabel.setEnabled(true);
        modem.samsungLabel.setEnabled(true);
        modem.vivoLabel.setEnabled(true);
        modem.himaxLabel.setEnabled(true);
        modem.appleLabel.setEnabled(true);
        modem.brotherLabel.setEnabled(true);
        modem.canonLabel.setEnabled(true);
        modem.epsonLabel.setEnabled(true);
        modem.nokiaLabel.setEnabled(true);
        modem.panasonicLabel.setEnabled(true);
        modem.sandiskLabel.setEnabled(true);
        modem.sharpLabel.setEnabled(true);
        modem.toshibaLabel.setEnabled(true);
        modem.dellLabel.setEnabled(true);
        modem.hpLabel.setEnabled(true);
        modem.smartfrenLabel.setEnabled(true);

        // An AsyncTask instance can execute only once, so each tap builds a new AcerModemLoadTask;
        // the single empty string becomes the parameter array doInBackground receives.
        new AcerModemLoadTask(modem).execute(new String[]{""});
    }

    private void onKategoriMonitorClick() {
        kategoriMonitor.allLabel.setEnabled(true);
        kategoriMonitor.asusLabel.setEnabled(true);
        kategoriMonitor.oppoLabel.setEnabled(true);
        kategoriMonitor.acerLabel.setEnabled(false);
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
        // KategoriMonitor has sony and lg labels that this listener never touches on
        // KategoriModem, so this path resets two more labels than onClick does.
        kategoriMonitor.sonyLabel.setEnabled(true);
        kategoriMonitor.lgLabel.setEnabled(true);

        AcerProductTask task = new AcerProductTask(kategoriMonitor);
        task.execute(new String[]{""});
    }
}
