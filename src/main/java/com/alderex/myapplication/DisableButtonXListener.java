/*
 * Re-enables 24 label views held by a KategoriMonitor with himaxLabel disabled, then launches a
 * fresh HimaxProductLoader bound to that monitor. The views are updated before the loader's
 * execute call within the same click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonXListener implements View.OnClickListener {
    /**
     * This is the activity whose labels change and which the loader receives. A null monitor
     * throws NullPointerException immediately.
     */
    final KategoriMonitor monitor;

    DisableButtonXListener(KategoriMonitor monitor) {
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
        // The other labels are set to true so that a label switched off by another listener
        // becomes usable again. For example, appleLabel comes back on after
        // DisableButtonYListener.
        monitor.himaxLabel.setEnabled(false);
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
        HimaxProductLoader himaxProductLoader = new HimaxProductLoader(monitor);
        // A new loader is created each click and given one empty string.
        himaxProductLoader.execute("");
    }
}
