/*
 * Re-enables 24 label views held by a KategoriMonitor, disables hpLabel only, then launches a
 * fresh HpProductLoader3 on the monitor. The labels are updated first and the loader is started
 * last, in the same click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonIListener implements View.OnClickListener {
    /**
     * This is handed unchanged to the loader. If it is null, onClick throws NullPointerException
     * before any view is touched.
     */
    final KategoriMonitor monitor;

    DisableButtonIListener(KategoriMonitor monitor) {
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
        monitor.panasonicLabel.setEnabled(true);
        monitor.sandiskLabel.setEnabled(true);
        monitor.sharpLabel.setEnabled(true);
        monitor.toshibaLabel.setEnabled(true);
        monitor.dellLabel.setEnabled(true);
        // The surrounding true settings undo a previous sibling selection. For example,
        // smartfrenLabel switched off by DisableButtonJListener is restored by this click.
        monitor.hpLabel.setEnabled(false);
        monitor.smartfrenLabel.setEnabled(true);
        monitor.sonyLabel.setEnabled(true);
        monitor.lgLabel.setEnabled(true);
        HpProductLoader3 hpProductLoader3 = new HpProductLoader3(monitor);
        // Executes with an empty string as the single varargs argument.
        hpProductLoader3.execute("");
    }
}
