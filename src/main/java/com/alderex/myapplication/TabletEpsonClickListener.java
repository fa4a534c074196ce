/*
 * Handles the Epson label of a KategoriTablet screen. The other 24 labels become enabled, Epson
 * becomes disabled to mark it as chosen, and an EpsonTabletTask is then run against that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletEpsonClickListener implements View.OnClickListener {
    final KategoriTablet tablet;

    TabletEpsonClickListener(KategoriTablet tablet) {
        this.tablet = tablet;
    }

    @Override
    public void onClick(View view) {
        // Adding a label to the screen means adding a line here and in every sibling listener;
        // otherwise that label can stay disabled after a switch.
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
        tablet.epsonText.setEnabled(false);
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

        // Built fresh per tap and passed the screen plus a single empty string.
        new EpsonTabletTask(tablet).execute(new String[]{""});
    }
}
