/*
 * Handles a tap by setting the enabled state of all 22 brand labels of KategoriTinta, with
 * acerText as the only disabled one, then starts a TintaAcerLoadTask, which lists the enabled ACER
 * ink products.
 */
package com.alderex.myapplication;

import android.view.View;

class TintaFilterFourthClickListener implements View.OnClickListener {

    final KategoriTinta tinta;

    TintaFilterFourthClickListener(KategoriTinta kat) {
        tinta = kat;
    }

    @Override
    public void onClick(View v) {
        tinta.allText.setEnabled(true);
        tinta.asusText.setEnabled(true);
        tinta.oppoText.setEnabled(true);
        // A disabled view takes no clicks, so this filter cannot be tapped again until another
        // listener enables acerText.
        tinta.acerText.setEnabled(false);
        tinta.huaweiText.setEnabled(true);
        tinta.advanText.setEnabled(true);
        tinta.lenovoText.setEnabled(true);
        tinta.samsungText.setEnabled(true);
        tinta.vivoText.setEnabled(true);
        tinta.himaxText.setEnabled(true);
        tinta.appleText.setEnabled(true);
        tinta.brotherText.setEnabled(true);
        tinta.canonText.setEnabled(true);
        tinta.epsonText.setEnabled(true);
        tinta.nokiaText.setEnabled(true);
        tinta.panasonicText.setEnabled(true);
        tinta.sandiskText.setEnabled(true);
        tinta.sharpText.setEnabled(true);
        tinta.toshibaText.setEnabled(true);
        tinta.dellText.setEnabled(true);
        tinta.hpText.setEnabled(true);
        tinta.smartfrenText.setEnabled(true);
        // A new task is made per tap because an AsyncTask instance can be executed only once.
        new TintaAcerLoadTask(tinta).execute(new String[]{""});
    }
}
