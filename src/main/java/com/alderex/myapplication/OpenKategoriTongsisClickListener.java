/*
 * Opens KategoriTongsis from the Kategori activity, carrying the email supplied at construction as
 * the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriTongsisClickListener implements View.OnClickListener{

    final Kategori kategori;
    final String email;

    OpenKategoriTongsisClickListener(Kategori activity,String userEmail){
        kategori=activity;
        email=userEmail;
    }

    public void onClick(View v) {
        Intent intent=new Intent(kategori,KategoriTongsis.class);
        intent.putExtra("Email",email);
        kategori.startActivity(intent);

    }
}
