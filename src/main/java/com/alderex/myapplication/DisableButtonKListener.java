/*
 * Re-enables 24 label views on a KategoriMonitor, leaves sonyLabel as the single disabled one,
 * then starts a SonyLoadTask tied to the monitor. The view updates run before the task's execute
 * call, all within one click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonKListener implements View.OnClickListener {
    /**
     * This is the activity whose labels are changed and which the task is given. A null monitor
     * throws NullPointerException at once.
     */
    final KategoriMonitor monitor;

    DisableButtonKListener(KategoriMonitor monitor) {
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
        // Enabling the rest first resets whichever label a sibling listener turned off. For
        // example, lgLabel disabled by DisableButtonLListener is restored here.
        monitor.sonyLabel.setEnabled(false);
        monitor.lgLabel.setEnabled(true);
        // A new task is built per click, since an AsyncTask
        // runs only once.
        SonyLoadTask task = new SonyLoadTask(monitor);
        // This call is the same as execute(""), with one empty string.
        task.execute(new String[]{""});
    }
}
