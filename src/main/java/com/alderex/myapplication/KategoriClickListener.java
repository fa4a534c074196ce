package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

/**
 * Opens KategoriPrinter and forwards the email, which the printer tasks read from that activity's
 * intent.
 */
class KategoriClickListener implements View.OnClickListener {

    final Kategori kategori;
    final String email;

    KategoriClickListener(Kategori kategori, String email){
        this.kategori = kategori;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(kategori, KategoriPrinter.class);
        intent.putExtra("Email", email);
        kategori.startActivity(intent);
    }
}
