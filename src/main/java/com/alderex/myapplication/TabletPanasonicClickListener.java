/*
 * Makes Panasonic the active filter on a KategoriTablet screen. The Panasonic label is disabled,
 * the other 24 labels are enabled, and a PanasonicProductTask3 is started with the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletPanasonicClickListener implements View.OnClickListener {
    final KategoriTablet tablet;

    TabletPanasonicClickListener(KategoriTablet tablet) {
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
        // The only false value in this handler; the disabled label no longer responds to taps
        // until another label's listener enables it.
        tablet.panasonicText.setEnabled(false);
        tablet.sandiskText.setEnabled(true);
        tablet.sharpText.setEnabled(true);
        tablet.toshibaText.setEnabled(true);

        tablet.dellText.setEnabled(true);
        tablet.hpText.setEnabled(true);
        tablet.smartfrenText.setEnabled(true);
        tablet.evercossText.setEnabled(true);
        tablet.sonyText.setEnabled(true);
        tablet.lgText.setEnabled(true);

        // Runs after every label has its new state and receives an array with one empty string.
        new PanasonicProductTask3(tablet).execute(new String[]{""});
    }
}
