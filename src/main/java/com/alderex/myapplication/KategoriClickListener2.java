/*
 * Opens the KategoriSmartwatch screen from the Kategori activity, forwarding the email given at
 * construction as the Email extra, which the smartwatch load tasks read from their launching
 * intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriClickListener2 implements View.OnClickListener {

    final Kategori kategori;
    final String email;


    KategoriClickListener2(Kategori kategori, String email) {
        this.kategori = kategori;
        this.email = email;
    }

    @Override
    public void onClick(View view) {

        Intent intentkategori = new Intent(kategori, KategoriSmartwatch.class);
        intentkategori.putExtra("Email", email);
        kategori.startActivity(intentkategori);

    }

}
