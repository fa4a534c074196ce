/*
 * Handles a tap on the LG label of a KategoriTablet screen. The other 24 labels are enabled, the
 * LG label is disabled to show it is selected, and an LgTabletLoader is then started.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletLgClickListener implements View.OnClickListener {
    final KategoriTablet tablet;

    TabletLgClickListener(KategoriTablet tablet) {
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
        tablet.evercossText.setEnabled(true);
        tablet.sonyText.setEnabled(true);
        // The last label written and the only one set to false; its disabled state keeps the user
        // from re-tapping the current filter.
        tablet.lgText.setEnabled(false);

        // A new loader is made per click and passed the screen and an array with one empty string.
        new LgTabletLoader(tablet).execute(new String[]{""});
    }
}
