/*
 * Click listener that opens the Keranjang screen and passes on the email it was given as the
 * "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangListener11 implements View.OnClickListener {
    final ProdukHp produkHp;
    final String email;

    OpenKeranjangListener11(ProdukHp produkHp, String email) {
        this.produkHp = produkHp;
        this.email =email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(produkHp, Keranjang.class);
        intent.putExtra("Email", email);
        produkHp.startActivity(intent);
    }
}
