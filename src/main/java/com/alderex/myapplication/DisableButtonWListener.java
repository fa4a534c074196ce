/*
 * Re-enables 24 label views of a KategoriMonitor, leaves vivoLabel as the one disabled view, then
 * starts a new ProductLoadTask2 on the monitor. All enabled states are set before the task is
 * executed, inside one click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonWListener implements View.OnClickListener {
    /**
     * This monitor is passed to ProductLoadTask2 too. A null value throws on the first setEnabled
     * call.
     */
    final KategoriMonitor monitor;

    DisableButtonWListener(KategoriMonitor monitor) {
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
        // Enabling the other 23 labels first clears the selection of an earlier sibling click. For
        // example, himaxLabel disabled by DisableButtonXListener is restored here.
        monitor.vivoLabel.setEnabled(false);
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
        ProductLoadTask2 productLoadTask2 =new ProductLoadTask2(monitor);
        // The task is executed with a single empty string as its varargs argument.
        productLoadTask2.execute("");
    }
}
