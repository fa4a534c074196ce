/*
 * Click handler that opens the KategoriKomputer screen from the Kategori activity and passes the
 * stored email on as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriClickListener3 implements View.OnClickListener{
    final Kategori kategori;
    final String email;
    KategoriClickListener3(Kategori kategori, String email) {
        this.kategori = kategori;
        this.email = email;
    }

    @Override
    public void onClick(View v) {


        // The Kategori activity is both the Context for the intent and the component that starts
        // the new screen.
        Intent intent= new Intent(kategori, KategoriKomputer.class);
        intent.putExtra("Email", email);
        kategori.startActivity(intent);
    }
}
