/*
 * Re-enables 24 label views held by a KategoriMonitor with lgLabel disabled, and then launches a
 * fresh LgProductLoader on that monitor. All label states are updated before the loader is
 * executed in the same click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonLListener implements View.OnClickListener {
    /**
     * This is passed directly to the loader. onClick dereferences it first, so a null value throws
     * NullPointerException.
     */
    final KategoriMonitor monitor;

    DisableButtonLListener(KategoriMonitor monitor) {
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
        monitor.hpLabel.setEnabled(true);
        monitor.smartfrenLabel.setEnabled(true);
        monitor.sonyLabel.setEnabled(true);
        // Setting the other 23 labels to true undoes an earlier sibling click. For example,
        // lenovoLabel disabled by DisableButtonUListener becomes enabled again.
        monitor.lgLabel.setEnabled(false);
        LgProductLoader lgProductLoader = new LgProductLoader(monitor);
        // A new instance is executed with one empty string argument.
        lgProductLoader.execute("");
    }
}
