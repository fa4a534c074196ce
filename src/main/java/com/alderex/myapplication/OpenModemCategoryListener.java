package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenModemCategoryListener implements View.OnClickListener {
    final Kategori kategori;
    final String email;

    OpenModemCategoryListener(Kategori kategori, String email) {
        this.kategori = kategori;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent oe = new Intent(kategori, KategoriModem.class);
        oe.putExtra("Email", email);
        kategori.startActivity(oe);
    }
}
