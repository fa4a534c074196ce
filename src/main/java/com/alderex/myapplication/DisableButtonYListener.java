/*
 * Re-enables 24 label views of a KategoriMonitor, disables appleLabel alone, then starts a new
 * AppleProductTask on that monitor. All enabled-state changes happen before the task is executed,
 * on the click's thread.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonYListener implements View.OnClickListener {
    /**
     * This is handed unchanged to AppleProductTask. If it is null, onClick throws
     * NullPointerException on its first line.
     */
    final KategoriMonitor monitor;

    DisableButtonYListener(KategoriMonitor monitor) {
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
        // Turning every other label back on undoes a sibling listener's earlier click. For
        // example, brotherLabel disabled by DisableButtonZListener is enabled again here.
        monitor.appleLabel.setEnabled(false);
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
        AppleProductTask appleProductTask = new AppleProductTask(monitor);
        // The one-element array is the same call as execute("").
        appleProductTask.execute(new String[]{""});
    }
}
