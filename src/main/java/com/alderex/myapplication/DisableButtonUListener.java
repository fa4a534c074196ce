/*
 * Re-enables 24 label views of a KategoriMonitor, disables lenovoLabel alone, then starts a new
 * LenovoProductLoader with that monitor. The enabled-state updates are completed before the loader
 * is executed, on the click's thread.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonUListener implements View.OnClickListener {
    /**
     * This is shared with the loader. A null monitor makes the first setEnabled call throw
     * NullPointerException.
     */
    final KategoriMonitor monitor;

    DisableButtonUListener(KategoriMonitor monitor) {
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
        // Every other label is switched on so that a label left off by a different listener is
        // restored. For example, samsungLabel after a DisableButtonVListener click comes back
        // enabled.
        monitor.lenovoLabel.setEnabled(false);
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
        monitor.lgLabel.setEnabled(true);

        LenovoProductLoader lenovoProductLoader = new LenovoProductLoader(monitor);
        // Executes a fresh loader with an empty string as its only varargs value.
        lenovoProductLoader.execute("");
    }
}
