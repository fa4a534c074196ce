package com.alderex.myapplication;

import android.view.View;

/**
 * Disables the first category button and re-enables the other fifteen, so the chosen category
 * cannot be clicked again until another is picked.
 */
class CategoryButtonClickListener implements View.OnClickListener {

    final KategoriAntigores kategoriAntigores;

    CategoryButtonClickListener(KategoriAntigores kategoriAntigores) {
        this.kategoriAntigores = kategoriAntigores;
    }

    @Override
    public void onClick(View arg0) {
        this.kategoriAntigores.categoryButton1.setEnabled(false);
        this.kategoriAntigores.categoryButton2.setEnabled(true);
        this.kategoriAntigores.categoryButton3.setEnabled(true);
        this.kategoriAntigores.categoryButton4.setEnabled(true);
        this.kategoriAntigores.categoryButton5.setEnabled(true);
        this.kategoriAntigores.categoryButton6.setEnabled(true);
        this.kategoriAntigores.categoryButton7.setEnabled(true);
        this.kategoriAntigores.categoryButton8.setEnabled(true);
        this.kategoriAntigores.categoryButton9.setEnabled(true);
        this.kategoriAntigores.categoryButton10.setEnabled(true);
        this.kategoriAntigores.categoryButton11.setEnabled(true);
        this.kategoriAntigores.categoryButton12.setEnabled(true);
        this.kategoriAntigores.categoryButton13.setEnabled(true);
        this.kategoriAntigores.categoryButton14.setEnabled(true);
        this.kategoriAntigores.categoryButton15.setEnabled(true);
        this.kategoriAntigores.categoryButton16.setEnabled(true);
        // Each click starts a fresh AntigoresLoadTask, passing a single empty string as its
        // argument.
        new AntigoresLoadTask(this.kategoriAntigores).execute(new String[]{""});
    }
}
