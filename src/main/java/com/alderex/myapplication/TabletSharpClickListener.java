/*
 * Picks Sharp as the filter on a KategoriTablet screen. The Sharp label becomes the single
 * disabled one, the other 24 are enabled, and a SharpProductLoader5 is started for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletSharpClickListener implements View.OnClickListener {
    /**
     * Holds the label fields toggled below and is handed to the loader; those fields must be
     * assigned before the first click.
     */
    final KategoriTablet tablet;

    TabletSharpClickListener(KategoriTablet tablet) {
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
        tablet.sharpText.setEnabled(false);
        tablet.toshibaText.setEnabled(true);

        tablet.dellText.setEnabled(true);
        tablet.hpText.setEnabled(true);
        tablet.smartfrenText.setEnabled(true);
        tablet.evercossText.setEnabled(true);
        tablet.sonyText.setEnabled(true);
        tablet.lgText.setEnabled(true);

        // A new loader is built per tap and given a single empty string.
        new SharpProductLoader5(tablet).execute(new String[]{""});
    }
}
