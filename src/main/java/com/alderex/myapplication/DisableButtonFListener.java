/*
 * Re-enables 24 label views of a KategoriMonitor while disabling sharpLabel alone, then starts a
 * new SharpLoadTask bound to the monitor. All label updates precede the task's execute call on the
 * click's thread.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonFListener implements View.OnClickListener {
    /**
     * This monitor is passed to SharpLoadTask as well. A null value throws NullPointerException as
     * soon as onClick runs.
     */
    final KategoriMonitor monitor;

    DisableButtonFListener(KategoriMonitor monitor) {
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
        // Re-enabling the rest first undoes an earlier sibling click. For example, toshibaLabel
        // disabled by DisableButtonGListener is turned back on here.
        monitor.sharpLabel.setEnabled(false);
        monitor.toshibaLabel.setEnabled(true);
        monitor.dellLabel.setEnabled(true);
        monitor.hpLabel.setEnabled(true);
        monitor.smartfrenLabel.setEnabled(true);
        monitor.sonyLabel.setEnabled(true);
        monitor.lgLabel.setEnabled(true);
        SharpLoadTask sharpLoadTask = new SharpLoadTask(monitor);
        // Wrapping the empty string in an array is equivalent to passing it as varargs.
        sharpLoadTask.execute(new String[]{""});
    }
}
