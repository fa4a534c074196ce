/*
 * Makes Toshiba the current filter on a KategoriTablet screen. Its label is switched off, the
 * other 24 are switched on, and a ToshibaProductLoader4 is started for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletToshibaClickListener implements View.OnClickListener {
    final KategoriTablet tablet;

    TabletToshibaClickListener(KategoriTablet tablet) {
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
        // The lone false in this handler, ending the first block of 19 labels; the following block
        // of six covers the rest.
        tablet.toshibaText.setEnabled(false);

        tablet.dellText.setEnabled(true);
        tablet.hpText.setEnabled(true);
        tablet.smartfrenText.setEnabled(true);
        tablet.evercossText.setEnabled(true);
        tablet.sonyText.setEnabled(true);
        tablet.lgText.setEnabled(true);

        // Started last, once every label is set, with the screen and a one-element empty-string
        // array.
        new ToshibaProductLoader4(tablet).execute(new String[]{""});
    }
}
