/*
 * Re-enables 24 label views held by a KategoriMonitor, leaves only canonLabel disabled, and then
 * starts a new CanonProductLoader3 bound to that same monitor. The label updates finish on the
 * click's UI thread before the loader is started.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonAListener implements View.OnClickListener {
    /**
     * This is shared with the loader. A null monitor makes onClick throw NullPointerException on
     * its first line.
     */
    final KategoriMonitor monitor;

    DisableButtonAListener(KategoriMonitor monitor) {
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
        // Setting every other label to true undoes whatever a sibling listener disabled. For
        // example, after DisableButtonBListener has run, epsonLabel comes back on here and
        // canonLabel is the only one left off.
        monitor.canonLabel.setEnabled(false);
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
        CanonProductLoader3 canonProductLoader3 = new CanonProductLoader3(monitor);
        // The empty string is the loader's single varargs parameter.
        canonProductLoader3.execute("");

    }
}
