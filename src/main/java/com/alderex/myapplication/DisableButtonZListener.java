/*
 * Re-enables 24 label views on a KategoriMonitor, leaves only brotherLabel disabled, then launches
 * a new BrotherProductLoader3 with that monitor. The label states are all updated before the
 * loader is executed, within the same click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonZListener implements View.OnClickListener {
    /**
     * This is shared with the loader. A null monitor makes the first setEnabled call throw
     * NullPointerException.
     */
    final KategoriMonitor monitor;

    DisableButtonZListener(KategoriMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onClick(View v) {
        monitor.allLabel.setEnabled(true);
        monitor.asusLabel.setEnabled(true);
        monitor.oppoLabel.setEnabled(true);
        monitor.acerLabel.setEnabled(true);
        monitor.huaweiLabel.setEnabled(true);
        monitor.advanLabel.setEnabled(true);
        monitor.lenovoLabel.setEnabled(true);
        monitor.samsungLabel.setEnabled(true);
        monitor.vivoLabel.setEnabled(true);
        monitor.himaxLabel.setEnabled(true);
        monitor.appleLabel.setEnabled(true);
        // The true settings for the other 23 labels restore any label a different listener turned
        // off. For example, canonLabel comes back after a DisableButtonAListener click.
        monitor.brotherLabel.setEnabled(false);
        monitor.canonLabel.setEnabled(true);
        monitor.epsonLabel.setEnabled(true);
        monitor.nokiaLabel.setEnabled(true);
        monitor.panasonicLabel.setEnabled(true);
        monitor.sandiskLabel.setEnabled(true);
        monitor.sharpLabel.setEnabled(true);
        monitor.toshibaLabel.setEnabled(true);
        monitor.dellLabel.setEnabled(true);
        monitor.hpLabel.setEnabled(true);
        monitor.smartfrenLabel.setEnabled(true);
        monitor.sonyLabel.setEnabled(true);
        monitor.lgLabel.setEnabled(true);
        BrotherProductLoader3 brotherProductLoader3 = new BrotherProductLoader3(monitor);
        // Executes a fresh loader with one empty string as its argument.
        brotherProductLoader3.execute("");
    }
}
