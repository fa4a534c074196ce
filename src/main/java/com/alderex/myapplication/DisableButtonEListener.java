/*
 * Re-enables 24 label views held by a KategoriMonitor except sandiskLabel, which is disabled, then
 * launches a new SandiskLoadTask on the monitor. The views change before the task is executed,
 * during the same click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonEListener implements View.OnClickListener {
    /**
     * This is also handed to SandiskLoadTask. A null monitor makes the first setEnabled call
     * throw.
     */
    final KategoriMonitor monitor;

    DisableButtonEListener(KategoriMonitor monitor) {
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
        // The other labels are set to true so that any label switched off by a sibling listener is
        // restored. For example, sharpLabel comes back after a DisableButtonFListener click.
        monitor.sandiskLabel.setEnabled(false);
        monitor.sharpLabel.setEnabled(true);
        monitor.toshibaLabel.setEnabled(true);
        monitor.dellLabel.setEnabled(true);
        monitor.hpLabel.setEnabled(true);
        monitor.smartfrenLabel.setEnabled(true);
        monitor.sonyLabel.setEnabled(true);
        monitor.lgLabel.setEnabled(true);
        SandiskLoadTask sandiskLoadTask = new SandiskLoadTask(monitor);
        // The explicit one-element array is the same call as execute("").
        sandiskLoadTask.execute(new String[]{""});
    }
}
