/*
 * Re-enables 24 label views on a KategoriMonitor with toshibaLabel switched off, then launches a
 * fresh ToshibaLoadTask on that monitor. The enabled states are all set before the task is
 * executed in the same click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonGListener implements View.OnClickListener {
    /**
     * This is the activity whose labels change and which the task receives. onClick fails with
     * NullPointerException if it is null.
     */
    final KategoriMonitor monitor;

    DisableButtonGListener(KategoriMonitor monitor) {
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
        // The other 23 labels are set to true, which restores any label that a different listener
        // disabled. For example, dellLabel returns after a DisableButtonHListener click.
        monitor.toshibaLabel.setEnabled(false);
        monitor.dellLabel.setEnabled(true);
        monitor.hpLabel.setEnabled(true);
        monitor.smartfrenLabel.setEnabled(true);
        monitor.sonyLabel.setEnabled(true);
        monitor.lgLabel.setEnabled(true);
        ToshibaLoadTask toshibaLoadTask = new ToshibaLoadTask(monitor);
        // The one-element array matches a plain execute("") call.
        toshibaLoadTask.execute(new String[]{""});
    }
}
