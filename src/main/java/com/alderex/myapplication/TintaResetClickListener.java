/*
 * Sets the enabled state of all 22 brand labels of KategoriTinta in one pass and then starts a new
 * loader on that same activity, following the pattern of the other brand filter listeners.
 */
package com.alderex.myapplication;

import android.view.View;

/**
 * Brand filter reset for the ink screen. Every button is enabled except smartfren, and
 * SmartfrenProductLoader refills the list.
 */
class TintaResetClickListener implements View.OnClickListener {

    final KategoriTinta tinta;

    TintaResetClickListener(KategoriTinta kat) {
        tinta = kat;
    }

    @Override
    public void onClick(View v) {
        // Every label is set on each tap, so a label that an earlier filter disabled, such as
        // allText, becomes usable again.
        tinta.allText.setEnabled(true);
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
        // A disabled view takes no clicks, so a second tap here does nothing until another
        // listener enables smartfrenText.
        tinta.smartfrenText.setEnabled(false);
        // execute("") passes one empty string; a new instance is made because an AsyncTask can be
        // executed only once.
        new SmartfrenProductLoader(tinta).execute("");
    }
}
