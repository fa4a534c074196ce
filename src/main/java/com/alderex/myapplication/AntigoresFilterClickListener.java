/*
 * Handles a tap by setting the enabled state of all 16 brand views of KategoriAntigores, with
 * advanBrandView as the only disabled one, then starts an AntigoresLoadTask with one empty string
 * as its parameter.
 */
package com.alderex.myapplication;

import android.view.View;

class AntigoresFilterClickListener implements View.OnClickListener {

    final KategoriAntigores antigores;

    AntigoresFilterClickListener(KategoriAntigores kat) {
        antigores = kat;
    }

    @Override
    public void onClick(View v) {
        antigores.allBrandView.setEnabled(true);
        antigores.asusBrandView.setEnabled(true);
        antigores.oppoBrandView.setEnabled(true);
        antigores.acerBrandView.setEnabled(true);
        antigores.huaweiBrandView.setEnabled(true);
        // Every view is set on each tap, so a view that an earlier filter disabled is enabled
        // again.
        antigores.advanBrandView.setEnabled(false);
        antigores.lenovoBrandView.setEnabled(true);
        antigores.samsungBrandView.setEnabled(true);
        antigores.vivoBrandView.setEnabled(true);
        antigores.himaxBrandView.setEnabled(true);
        antigores.appleBrandView.setEnabled(true);
        antigores.nokiaBrandView.setEnabled(true);
        antigores.smartfrenBrandView.setEnabled(true);
        antigores.evercossBrandView.setEnabled(true);
        antigores.sonyBrandView.setEnabled(true);
        antigores.lgBrandView.setEnabled(true);
        // A new task is made per tap because an AsyncTask instance can be executed only once.
        new AntigoresLoadTask(antigores).execute(new String[]{""});
    }
}
