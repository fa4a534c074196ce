/*
 * Handles a tap on the Acer filter label of a KategoriTablet screen. It re-enables the other 24
 * labels, disables the Acer one to mark it as the current choice, then starts an
 * AcerTabletLoadTask bound to that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletAcerClickListener implements View.OnClickListener {
    /**
     * All 25 labels are read from this screen's fields, so those fields must be assigned before
     * any click arrives.
     */
    final KategoriTablet tablet;

    TabletAcerClickListener(KategoriTablet tablet) {
        this.tablet = tablet;
    }

    @Override
    public void onClick(View view) {
        tablet.allText.setEnabled(true);
        tablet.asusText.setEnabled(true);
        tablet.oppoText.setEnabled(true);
        tablet.acerText.setEnabled(false);
        tablet.huaweiText.setEnabled(true);
        tablet.advanText.setEnabled(true);
        tablet.lenovoText.setEnabled(true);
        tablet.samsungText.setEnabled(true);
        tablet.vivoText.setEnabled(true);
        tablet.himaxText.setEnabled(true);
        tablet.appleText.setEnabled(true);
        tablet.brotherText.setEnabled(true);
        tablet.canonText.setEnabled(true);
        tablet.epsonText.setEnabled(true);
        tablet.nokiaText.setEnabled(true);
        tablet.panasonicText.setEnabled(true);
        tablet.sandiskText.setEnabled(true);
        tablet.sharpText.setEnabled(true);
        tablet.toshibaText.setEnabled(true);

        tablet.dellText.setEnabled(true);
        tablet.hpText.setEnabled(true);
        tablet.smartfrenText.setEnabled(true);
        tablet.evercossText.setEnabled(true);
        tablet.sonyText.setEnabled(true);
        tablet.lgText.setEnabled(true);

        // Started after the labels are set; it receives the screen and a one-element array holding
        // an empty string.
        new AcerTabletLoadTask(tablet).execute(new String[]{""});
    }
}
