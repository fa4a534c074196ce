/*
 * Selects Nokia on a KategoriTablet screen. Its label alone is disabled, marking it as current,
 * the other 24 are enabled, and a NokiaProductTask4 is started for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletNokiaClickListener implements View.OnClickListener {
    /**
     * Source of all 25 label fields and the argument to the task; those fields must be non-null
     * when a click arrives.
     */
    final KategoriTablet tablet;

    TabletNokiaClickListener(KategoriTablet tablet) {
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
        tablet.nokiaText.setEnabled(false);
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

        // Kicked off after the label toggling, with a fresh task and a one-element empty-string
        // array.
        new NokiaProductTask4(tablet).execute(new String[]{""});
    }
}
