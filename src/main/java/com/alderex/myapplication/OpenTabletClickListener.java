/*
 * Opens KategoriTablet from Kategori when the view is clicked. The email given at construction is
 * forwarded as the "Email" extra, which the tablet loaders later read.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenTabletClickListener implements View.OnClickListener {
    final Kategori kategori;
    final String email;

    OpenTabletClickListener(Kategori kategori, String email){
        this.kategori = kategori;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(kategori, KategoriTablet.class);

        intent.putExtra("Email", email);

        kategori.startActivity(intent);
    }
}
