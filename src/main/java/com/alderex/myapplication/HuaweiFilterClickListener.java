/*
 * Handles a tap on the Huawei brand label in the KategoriMonitor screen. It enables the other
 * brand labels, disables the Huawei one and starts HuaweiProductLoader.
 */
package com.alderex.myapplication;

import android.view.View;

class HuaweiFilterClickListener implements View.OnClickListener {
    final KategoriMonitor monitor;

    HuaweiFilterClickListener(final KategoriMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onClick(View v) {
        this.monitor.allLabel.setEnabled(true);
        this.monitor.asusLabel.setEnabled(true);
        this.monitor.oppoLabel.setEnabled(true);
        this.monitor.acerLabel.setEnabled(true);
        // A disabled view fires no click listener, so Huawei cannot be tapped again until another
        // filter, such as the Advan one, enables it.
        this.monitor.huaweiLabel.setEnabled(false);
        this.monitor.advanLabel.setEnabled(true);
        this.monitor.lenovoLabel.setEnabled(true);
        this.monitor.samsungLabel.setEnabled(true);
        this.monitor.vivoLabel.setEnabled(true);
        this.monitor.himaxLabel.setEnabled(true);
        this.monitor.appleLabel.setEnabled(true);
        this.monitor.brotherLabel.setEnabled(true);
        this.monitor.canonLabel.setEnabled(true);
        this.monitor.epsonLabel.setEnabled(true);
        this.monitor.nokiaLabel.setEnabled(true);
        this.monitor.panasonicLabel.setEnabled(true);
        this.monitor.sandiskLabel.setEnabled(true);
        this.monitor.sharpLabel.setEnabled(true);
        this.monitor.toshibaLabel.setEnabled(true);
        this.monitor.dellLabel.setEnabled(true);
        this.monitor.hpLabel.setEnabled(true);
        this.monitor.smartfrenLabel.setEnabled(true);
        this.monitor.sonyLabel.setEnabled(true);
        this.monitor.lgLabel.setEnabled(true);
        // The loader is built over the same monitor and is given a single empty string as its
        // argument.
        new HuaweiProductLoader(this.monitor).execute(new String[]{""});
    }
}
