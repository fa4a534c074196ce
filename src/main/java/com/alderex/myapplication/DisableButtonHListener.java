/*
 * Re-enables 24 label views of a KategoriMonitor, leaving dellLabel alone disabled, and starts a
 * new DellProductLoader3 with that monitor. The view changes finish before the loader is executed,
 * inside the same click.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonHListener implements View.OnClickListener {
    /**
     * This is shared with the loader. A null monitor throws on the first line of onClick.
     */
    final KategoriMonitor monitor;

    DisableButtonHListener(KategoriMonitor monitor) {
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
        // Turning every other label on clears what a sibling listener switched off. For example,
        // hpLabel disabled by DisableButtonIListener becomes enabled again.
        monitor.dellLabel.setEnabled(false);
        monitor.hpLabel.setEnabled(true);
        monitor.smartfrenLabel.setEnabled(true);
        monitor.sonyLabel.setEnabled(true);
        monitor.lgLabel.setEnabled(true);
        DellProductLoader3 dellProductLoader3 = new DellProductLoader3(monitor);
        // A new loader is created on each click and given one empty string.
        dellProductLoader3.execute("");
    }
}
