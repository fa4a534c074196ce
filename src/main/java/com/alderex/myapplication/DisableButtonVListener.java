/*
 * Re-enables 24 label views on a KategoriMonitor, disables only samsungLabel, and launches a new
 * SamsungProductLoader3 bound to the monitor. The label changes all happen before the loader's
 * execute call in the same click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonVListener implements View.OnClickListener {
    /**
     * This is handed on to the loader. If it is null, onClick throws NullPointerException before
     * any view changes.
     */
    final KategoriMonitor monitor;

    DisableButtonVListener(KategoriMonitor monitor) {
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
        // The true settings around this line undo what a sibling listener disabled. For example,
        // vivoLabel switched off by DisableButtonWListener is enabled again by this click.
        monitor.samsungLabel.setEnabled(false);
        monitor.vivoLabel.setEnabled(true);
        monitor.himaxLabel.setEnabled(true);
        monitor.appleLabel.setEnabled(true);
        monitor.brotherLabel.setEnabled(true);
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
        SamsungProductLoader3 samsungProductLoader3 = new SamsungProductLoader3(monitor);
        // A new loader runs on each click, with one empty string as its argument.
        samsungProductLoader3.execute("");
    }
}
