/*
 * Re-enables 24 label views on a KategoriMonitor with nokiaLabel as the one exception, then starts
 * a new NokiaProductLoader with the monitor. The views are updated first, and the task is started
 * last in the same click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonCListener implements View.OnClickListener {
    /**
     * This is the activity whose views are toggled and which is passed to the loader. A null
     * monitor throws on the first setEnabled call.
     */
    final KategoriMonitor monitor;

    DisableButtonCListener(KategoriMonitor monitor) {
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
        // The other 23 are set to true so that a label disabled by a different listener's earlier
        // click becomes usable again. For example, after DisableButtonDListener, panasonicLabel
        // returns to enabled.
        monitor.nokiaLabel.setEnabled(false);
        monitor.panasonicLabel.setEnabled(true);
        monitor.sandiskLabel.setEnabled(true);
        monitor.sharpLabel.setEnabled(true);
        monitor.toshibaLabel.setEnabled(true);
        monitor.dellLabel.setEnabled(true);
        monitor.hpLabel.setEnabled(true);
        monitor.smartfrenLabel.setEnabled(true);
        monitor.sonyLabel.setEnabled(true);
        monitor.lgLabel.setEnabled(true);
        NokiaProductLoader nokiaProductLoader = new NokiaProductLoader(monitor);

        // This is a new instance on every click, given an empty string as its only argument.
        nokiaProductLoader.execute("");
    }
}
