/*
 * Selects Sony on a KategoriTablet screen by disabling the Sony label and enabling the remaining
 * 24. It then starts a SonyProductLoader4 bound to that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletSonyClickListener implements View.OnClickListener {
    final KategoriTablet tablet;

    TabletSonyClickListener(KategoriTablet tablet) {
        this.tablet = tablet;
    }

    @Override
    public void onClick(View view) {
        // Labels are enabled unconditionally, so the one disabled by the previous selection,
        // including the all label, becomes tappable again.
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
        tablet.sonyText.setEnabled(false);
        tablet.lgText.setEnabled(true);

        // Launched after the toggling, with a fresh loader and a one-element array holding an
        // empty string.
        new SonyProductLoader4(tablet).execute(new String[]{""});
    }
}
