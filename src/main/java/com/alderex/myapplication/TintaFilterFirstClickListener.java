/*
 * Handles a tap by setting the enabled state of all 22 brand labels of KategoriTinta, with allText
 * as the only disabled one, then starts a TintaAllLoadTask, which lists enabled ink products of
 * any brand.
 */
package com.alderex.myapplication;

import android.view.View;

class TintaFilterFirstClickListener implements View.OnClickListener {

    final KategoriTinta tinta;

    TintaFilterFirstClickListener(KategoriTinta kat) {
        tinta = kat;
    }

    @Override
    public void onClick(View v) {
        // Every label is set on each tap, so a label that an earlier filter disabled becomes
        // usable again.
        tinta.allText.setEnabled(false);
        tinta.asusText.setEnabled(true);
        tinta.oppoText.setEnabled(true);
        tinta.acerText.setEnabled(true);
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
        new TintaAllLoadTask(tinta).execute(new String[]{""});
    }
}
