/*
 * Re-enables 24 label views of a KategoriMonitor, disables epsonLabel alone, and then launches a
 * fresh EpsonProductLoader on that monitor. All the enabled-state changes happen before the loader
 * is executed, on the thread that delivers the click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonBListener implements View.OnClickListener {
    /**
     * This is handed to the loader unchanged. If it is null, onClick fails with
     * NullPointerException before touching any view.
     */
    final KategoriMonitor monitor;

    DisableButtonBListener(KategoriMonitor monitor) {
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
        // Turning the rest back on clears the state left by a sibling listener. For example, a
        // prior DisableButtonAListener click left canonLabel off, and this restores it.
        monitor.epsonLabel.setEnabled(false);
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
        EpsonProductLoader epsonProductLoader = new EpsonProductLoader(monitor);
        // Passes one empty string as the varargs argument.
        epsonProductLoader.execute("");
    }
}
