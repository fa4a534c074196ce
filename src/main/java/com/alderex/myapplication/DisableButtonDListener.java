/*
 * Re-enables 24 label views of a KategoriMonitor, disables only panasonicLabel, and starts a fresh
 * PanasonicProductLoader3 on that monitor. The enabled-state updates complete before the loader's
 * execute call within the same click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonDListener implements View.OnClickListener {
    /**
     * This is passed straight to the loader. onClick dereferences it immediately, so a null value
     * throws NullPointerException.
     */
    final KategoriMonitor monitor;

    DisableButtonDListener(KategoriMonitor monitor) {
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
        monitor.brotherLabel.setEnabled(true);
        monitor.canonLabel.setEnabled(true);
        monitor.epsonLabel.setEnabled(true);
        monitor.nokiaLabel.setEnabled(true);
        // Enabling every other label resets a selection made by another listener. For example, if
        // DisableButtonCListener had turned nokiaLabel off, it is on again after this click.
        monitor.panasonicLabel.setEnabled(false);
        monitor.sandiskLabel.setEnabled(true);
        monitor.sharpLabel.setEnabled(true);
        monitor.toshibaLabel.setEnabled(true);
        monitor.dellLabel.setEnabled(true);
        monitor.hpLabel.setEnabled(true);
        monitor.smartfrenLabel.setEnabled(true);
        monitor.sonyLabel.setEnabled(true);
        monitor.lgLabel.setEnabled(true);
        PanasonicProductLoader3 panasonicProductLoader3 = new PanasonicProductLoader3(monitor);
        // The single varargs argument is an empty string.
        panasonicProductLoader3.execute("");
    }
}
