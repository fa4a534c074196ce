/*
 * Click listener that opens the Merk screen, carrying over the email it was constructed with as
 * the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkListener12 implements View.OnClickListener {
    final ProdukHp produkHp;
    final String email;

    OpenMerkListener12(ProdukHp produkHp, String email) {
        this.produkHp = produkHp;
        this.email =email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(produkHp, Merk.class);
        intent.putExtra("Email", email);
        produkHp.startActivity(intent);
    }
}
