/*
 * Advan handler for a KategoriTinta screen. It restores the enabled state of the shared brand text
 * views, disables advanText to mark it as chosen, and starts a new TintaAdvanLoadTask. The sibling
 * listeners write the same 22 fields, each disabling only its own brand.
 */
package com.alderex.myapplication;

import android.view.View;

class TintaTabTListener implements View.OnClickListener {
    final KategoriTinta tinta;

    TintaTabTListener(KategoriTinta tinta) {
        this.tinta = tinta;
    }

    @Override
    public void onClick(View view) {
        tinta.allText.setEnabled(true);
        tinta.asusText.setEnabled(true);
        tinta.oppoText.setEnabled(true);
        tinta.acerText.setEnabled(true);
        tinta.huaweiText.setEnabled(true);
        // The selected brand stays disabled and takes no clicks until another tab listener enables
        // it.
        tinta.advanText.setEnabled(false);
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
        // The load starts after the view states are set, and it is passed one empty-string
        // argument.
        new TintaAdvanLoadTask(tinta).execute(new String[]{""});
    }
}
