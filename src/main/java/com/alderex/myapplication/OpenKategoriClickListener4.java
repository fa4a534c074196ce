/*
 * Opens the Kategori screen from ProdukPanasonic on click and passes along the email it was built
 * with, under the extra key "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriClickListener4 implements View.OnClickListener{

    //Final ProdukPanasonic activity
    //Final String email
    final ProdukPanasonic activity;
    final String email;

    //OpenKategoriClickListener4
    OpenKategoriClickListener4(ProdukPanasonic activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    //Public void onClick
    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Kategori.class);
        // Kategori has to read the same "Email" key, and a null email goes through as a null
        // extra.
        i.putExtra("Email", email);
        activity.startActivity(i);
    }
}
