/*
 * Handles a tap on the all label of a KategoriTablet screen. Every brand label is re-enabled, the
 * all label itself is disabled so it reads as the active filter and ignores further taps, and an
 * AllTabletLoadTask is started.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletAllClickListener implements View.OnClickListener {
    final KategoriTablet tablet;

    TabletAllClickListener(KategoriTablet tablet) {
        this.tablet = tablet;
    }

    @Override
    public void onClick(View view) {
        // Disabled here and re-enabled by each brand listener, so it is the only label left off
        // after this click.
        tablet.allText.setEnabled(false);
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
        tablet.lgText.setEnabled(true);

        // A new task object is created per tap; its argument is a one-element array with an empty
        // string.
        new AllTabletLoadTask(tablet).execute(new String[]{""});
    }
}
