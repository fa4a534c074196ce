/*
 * Opens the Keranjang screen from ProdukAcer on a click, forwarding the email supplied at
 * construction as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukAcerKeranjangClickListener implements View.OnClickListener{
    final ProdukAcer acer;
    final String email;

    ProdukAcerKeranjangClickListener(ProdukAcer acer, String email) {
        this.acer = acer;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(acer, Keranjang.class);
        intent.putExtra("Email",email);
        acer.startActivity(intent);
    }
}
