/*
 * Responds to the Sandisk label of a KategoriTablet screen by disabling that label as the current
 * choice and enabling the 24 others. It then starts a SandiskProductLoader4 for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletSandiskClickListener implements View.OnClickListener {
    final KategoriTablet tablet;

    TabletSandiskClickListener(KategoriTablet tablet) {
        this.tablet = tablet;
    }

    @Override
    public void onClick(View view) {
        // The full set of 25 is rewritten here; a label missing from this list would keep whatever
        // state an earlier tap left it in.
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
        tablet.sandiskText.setEnabled(false);
        tablet.sharpText.setEnabled(true);
        tablet.toshibaText.setEnabled(true);

        tablet.dellText.setEnabled(true);
        tablet.hpText.setEnabled(true);
        tablet.smartfrenText.setEnabled(true);
        tablet.evercossText.setEnabled(true);
        tablet.sonyText.setEnabled(true);
        tablet.lgText.setEnabled(true);

        // Started after the labels change, with the screen and a one-element empty-string array.
        new SandiskProductLoader4(tablet).execute(new String[]{""});
    }
}
