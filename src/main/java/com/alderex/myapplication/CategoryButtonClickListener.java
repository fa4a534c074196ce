/*
 * Makes the all-brands choice the selected one. The pressed choice's view is disabled and the
 * fifteen single-brand views are re-enabled, so only the current choice refuses another press. It
 * then starts a product load on the shared KategoriAntigores screen.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryButtonClickListener implements View.OnClickListener {

    /**
     * The screen whose brand views are toggled and which is handed to the loader. It is set once,
     * by the constructor.
     */
    final KategoriAntigores kategoriAntigores;

    CategoryButtonClickListener(KategoriAntigores kategoriAntigores) {
        this.kategoriAntigores = kategoriAntigores;
    }

    @Override
    public void onClick(View v) {
        // The enable flags are set before the loader starts, so the buttons already show the new
        // choice while the load runs.
        this.kategoriAntigores.allBrandView.setEnabled(false);
        this.kategoriAntigores.asusBrandView.setEnabled(true);
        this.kategoriAntigores.oppoBrandView.setEnabled(true);
        this.kategoriAntigores.acerBrandView.setEnabled(true);
        this.kategoriAntigores.huaweiBrandView.setEnabled(true);
        this.kategoriAntigores.advanBrandView.setEnabled(true);
        this.kategoriAntigores.lenovoBrandView.setEnabled(true);
        this.kategoriAntigores.samsungBrandView.setEnabled(true);
        this.kategoriAntigores.vivoBrandView.setEnabled(true);
        this.kategoriAntigores.himaxBrandView.setEnabled(true);
        this.kategoriAntigores.appleBrandView.setEnabled(true);
        this.kategoriAntigores.nokiaBrandView.setEnabled(true);
        this.kategoriAntigores.smartfrenBrandView.setEnabled(true);
        this.kategoriAntigores.evercossBrandView.setEnabled(true);
        this.kategoriAntigores.sonyBrandView.setEnabled(true);
        this.kategoriAntigores.lgBrandView.setEnabled(true);
        // Each click starts a fresh AntigoresLoader, passing a single empty string as its
        // argument.
        new AntigoresLoader(this.kategoriAntigores).execute(new String[]{""});
    }
}
