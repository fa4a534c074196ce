/*
 * Starts KategoriTinta from the Kategori screen when the attached view is tapped, passing on the
 * email given at construction under the Email key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriTintaListener implements View.OnClickListener {
    final Kategori kategori;
    final String email;
    OpenKategoriTintaListener(Kategori kategori, String email) { this.kategori = kategori; this.email = email; }
    @Override
    public void onClick(View v) {
        Intent kategoriIntent = new Intent(kategori,KategoriTinta.class);
        kategoriIntent.putExtra("Email",email);
        kategori.startActivity(kategoriIntent);
    }
}
