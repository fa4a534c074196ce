package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens KategoriPrinter and forwards the email, which the printer tasks read from that activity's
 * intent. Built by ProdukOppo's bottom bar, it opens Kategori with the email instead.
 */
class KategoriClickListener implements View.OnClickListener {

    final Activity kategori;
    final String email;
    final Class<?> next;

    KategoriClickListener(Kategori kategori, String email){
        this.kategori = kategori;
        this.email = email;
        this.next = KategoriPrinter.class;
    }

    KategoriClickListener(ProdukOppo activity, String email) {
        this.kategori = activity;
        this.email = email;
        this.next = Kategori.class;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(kategori, next);
        intent.putExtra("Email", email);
        kategori.startActivity(intent);
    }
}
