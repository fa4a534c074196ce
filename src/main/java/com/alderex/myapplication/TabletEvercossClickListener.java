/*
 * Switches the KategoriTablet filter to Evercoss. Its label is disabled as the selection marker,
 * the remaining 24 are enabled, and an EvercossTabletLoader is started for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletEvercossClickListener implements View.OnClickListener {
    /**
     * The screen that owns the labels, also handed to the loader; its label fields must be set
     * before a click.
     */
    final KategoriTablet tablet;

    TabletEvercossClickListener(KategoriTablet tablet) {
        this.tablet = tablet;
    }

    @Override
    public void onClick(View view) {
        tablet.allText.setEnabled(true);
        tablet.asusText.setEnabled(true);
        tablet.oppoText.setEnabled(true);
        tablet.acerText.setEnabled(true);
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
        tablet.evercossText.setEnabled(false);
        tablet.sonyText.setEnabled(true);
        tablet.lgText.setEnabled(true);

        // Started only after the labels are toggled, with an array holding one empty string.
        new EvercossTabletLoader(tablet).execute(new String[]{""});
    }
}
