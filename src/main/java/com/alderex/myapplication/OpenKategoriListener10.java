/*
 * Click listener that opens the Kategori screen, handing it the email it was built with as the
 * "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriListener10 implements View.OnClickListener {
    final ProdukHp produkHp;
     final String email;

    OpenKategoriListener10(ProdukHp produkHp, String email) {
        this.produkHp = produkHp;
        this.email =email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(produkHp, Kategori.class);
        intent.putExtra("Email", email);
        produkHp.startActivity(intent);
    }
}
