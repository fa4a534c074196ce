/*
 * Re-enables 24 label views of a KategoriMonitor except smartfrenLabel, which is disabled, and
 * then starts a new SmartfrenLoadTask bound to the monitor. All enabled states are set before the
 * task is executed during the click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonJListener implements View.OnClickListener {
    /**
     * This monitor is also passed to SmartfrenLoadTask. A null value throws on the first
     * setEnabled call.
     */
    final KategoriMonitor monitor;

    DisableButtonJListener(KategoriMonitor monitor) {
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
        // Every other label is set to true so that one disabled by another listener's click is
        // usable again. For example, sonyLabel comes back on after DisableButtonKListener.
        monitor.smartfrenLabel.setEnabled(false);
        monitor.sonyLabel.setEnabled(true);
        monitor.lgLabel.setEnabled(true);
        SmartfrenLoadTask task = new SmartfrenLoadTask(monitor);
        // The one-element array is equivalent to execute("").
        task.execute(new String[]{""});
    }
}
