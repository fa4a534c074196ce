/*
 * Click listener that starts the KategoriCooler screen from the Kategori activity it was built
 * with, passing the stored email as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class CoolerCategoryClickListener implements View.OnClickListener {
    final Kategori category;
    final String email;

    CoolerCategoryClickListener(Kategori kategori, String email) {
        this.category = kategori;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(category, KategoriCooler.class);
        intent.putExtra("Email", email);
        category.startActivity(intent);
    }
}
