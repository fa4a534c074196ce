/*
 * Handles a tap on a ProdukNokia category filter. It turns chargerText off, turns the other 25
 * category texts on, and then runs a new ProductChargerTask with the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class NokiaFilterOneClickListener implements View.OnClickListener {

    final ProdukNokia screen;

    NokiaFilterOneClickListener(ProdukNokia screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Every text is set on each click, so a text that another filter disabled becomes tappable
        // again.
        this.screen.allText.setEnabled(true);
        this.screen.antigoresText.setEnabled(true);
        this.screen.bateraiText.setEnabled(true);
        this.screen.casingText.setEnabled(true);
        this.screen.chargerText.setEnabled(false);
        this.screen.coolerText.setEnabled(true);
        this.screen.earphoneText.setEnabled(true);
        this.screen.flashdiskText.setEnabled(true);
        this.screen.headsetText.setEnabled(true);
        this.screen.komputerText.setEnabled(true);
        this.screen.laptopText.setEnabled(true);
        this.screen.microsdText.setEnabled(true);
        this.screen.modemText.setEnabled(true);
        this.screen.monitorText.setEnabled(true);
        this.screen.mousekeyboardText.setEnabled(true);
        this.screen.mousepadText.setEnabled(true);
        this.screen.ponselText.setEnabled(true);
        this.screen.powerbankText.setEnabled(true);
        this.screen.printerText.setEnabled(true);
        this.screen.proyektorText.setEnabled(true);
        this.screen.smartphoneText.setEnabled(true);
        this.screen.speakerText.setEnabled(true);
        this.screen.tabletText.setEnabled(true);
        this.screen.taslaptopText.setEnabled(true);
        this.screen.tintaText.setEnabled(true);
        this.screen.tongsisText.setEnabled(true);

        // Made on every click because an AsyncTask instance runs once; calling execute on it again
        // throws IllegalStateException.
        ProductChargerTask task = new ProductChargerTask(screen);
        task.execute(new String[]{""});
    }
}
