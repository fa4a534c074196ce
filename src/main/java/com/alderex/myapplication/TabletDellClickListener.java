/*
 * Makes Dell the active filter on a KategoriTablet screen by disabling its label and enabling the
 * remaining 24. It then starts a DellTabletTask for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletDellClickListener implements View.OnClickListener {
    final KategoriTablet tablet;

    TabletDellClickListener(KategoriTablet tablet) {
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

        // Belongs to the second group of six labels and is the lone false value here, so tapping
        // Dell again does nothing until another label is chosen.
        tablet.dellText.setEnabled(false);
        tablet.hpText.setEnabled(true);
        tablet.smartfrenText.setEnabled(true);
        tablet.evercossText.setEnabled(true);
        tablet.sonyText.setEnabled(true);
        tablet.lgText.setEnabled(true);

        // Launched last, after the label states are final, with a one-element empty-string array.
        new DellTabletTask(tablet).execute(new String[]{""});
    }
}
