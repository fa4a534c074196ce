/*
 * Selects Canon as the filter on a KategoriTablet screen. The Canon label is switched off and the
 * other 24 labels on, then a CanonTabletTask is started with the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletCanonClickListener implements View.OnClickListener {
    final KategoriTablet tablet;

    TabletCanonClickListener(KategoriTablet tablet) {
        this.tablet = tablet;
    }

    @Override
    public void onClick(View view) {
        // Every label is written on each click, because this handler does not know which label the
        // previous choice left disabled.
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
        tablet.canonText.setEnabled(false);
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

        // The task is given the screen and a single empty string, and it is created anew each
        // time.
        new CanonTabletTask(tablet).execute(new String[]{""});
    }
}
