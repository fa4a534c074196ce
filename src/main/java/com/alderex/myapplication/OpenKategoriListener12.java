/*
 * On click, starts the Kategori activity from the ProdukSony screen and passes along the email
 * given at construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriListener12 implements View.OnClickListener {
    final ProdukSony context;
    final String email;

    OpenKategoriListener12(ProdukSony context, String email) {
        this.context = context;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        final Intent kategori = new Intent(context,Kategori.class);
        kategori.putExtra("Email", email);
        context.startActivity(kategori);
    }
}
