/*
 * Handles a tap on the LG brand filter of the KategoriAntigores screen. It enables the other brand
 * views, disables lgBrandView to mark LG as the current choice, and starts a fresh
 * AntigoresLoadTask3 for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriAntigoresLgClickListener implements View.OnClickListener{
    final KategoriAntigores antigores;

    KategoriAntigoresLgClickListener(KategoriAntigores antigores) {
        this.antigores = antigores;
    }

    @Override
    public void onClick(View view) {
        antigores.allBrandView.setEnabled(true);
        antigores.asusBrandView.setEnabled(true);
        antigores.oppoBrandView.setEnabled(true);
        antigores.acerBrandView.setEnabled(true);
        antigores.huaweiBrandView.setEnabled(true);
        antigores.advanBrandView.setEnabled(true);
        antigores.lenovoBrandView.setEnabled(true);
        antigores.samsungBrandView.setEnabled(true);
        antigores.vivoBrandView.setEnabled(true);
        antigores.himaxBrandView.setEnabled(true);
        antigores.appleBrandView.setEnabled(true);
        antigores.nokiaBrandView.setEnabled(true);
        antigores.smartfrenBrandView.setEnabled(true);
        antigores.evercossBrandView.setEnabled(true);
        antigores.sonyBrandView.setEnabled(true);
        // The disabled view marks the active brand and cannot be tapped again until another brand
        // filter re-enables it.
        antigores.lgBrandView.setEnabled(false);
        // A new task is built on each tap because an AsyncTask instance can be executed only once.
        // The single empty string goes in as a String array.
        new AntigoresLoadTask3(antigores).execute(new String[]{""});
    }
}
