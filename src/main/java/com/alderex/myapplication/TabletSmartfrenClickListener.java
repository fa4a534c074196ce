/*
 * Handles the Smartfren label of a KategoriTablet screen. Every other label is enabled, Smartfren
 * is disabled to show it is chosen, and then a SmartfrenProductLoader runs for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletSmartfrenClickListener implements View.OnClickListener {
    final KategoriTablet tablet;

    TabletSmartfrenClickListener(KategoriTablet tablet) {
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
        // The disabled state marks the choice and blocks a repeat tap; the other listeners set it
        // back to true.
        tablet.smartfrenText.setEnabled(false);
        tablet.evercossText.setEnabled(true);
        tablet.sonyText.setEnabled(true);
        tablet.lgText.setEnabled(true);

        // Unlike the sibling listeners, this passes the empty string directly instead of inside a
        // new String array.
        new SmartfrenProductLoader(tablet).execute("");
    }
}
