/*
 * Reacts to the Asus label on a KategoriTablet screen by making it the single disabled label among
 * the 25, which shows it as selected. It then launches an AsusTabletLoadTask for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletAsusClickListener implements View.OnClickListener {
    /**
     * Shared with the task; its label fields are dereferenced on every click, so they must be
     * initialised first.
     */
    final KategoriTablet tablet;

    TabletAsusClickListener(KategoriTablet tablet) {
        this.tablet = tablet;
    }

    @Override
    public void onClick(View view) {
        tablet.allText.setEnabled(true);
        tablet.asusText.setEnabled(false);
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

        // Runs after the label updates; a fresh task is built per click with an empty-string
        // argument.
        new AsusTabletLoadTask(tablet).execute(new String[]{""});
    }
}
