/*
 * Marks HP as the current choice on a KategoriTablet screen by disabling its label while
 * re-enabling all 24 others. It then starts an HpTabletLoader bound to that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletHpClickListener implements View.OnClickListener {
    final KategoriTablet tablet;

    TabletHpClickListener(KategoriTablet tablet) {
        this.tablet = tablet;
    }

    @Override
    public void onClick(View view) {
        // Whichever label an earlier listener disabled is turned back on here, since all 25 are
        // set on each tap.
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
        tablet.hpText.setEnabled(false);
        tablet.smartfrenText.setEnabled(true);
        tablet.evercossText.setEnabled(true);
        tablet.sonyText.setEnabled(true);
        tablet.lgText.setEnabled(true);

        // The loader gets the screen and a one-element empty-string array.
        new HpTabletLoader(tablet).execute(new String[]{""});
    }
}
