/*
 * Opens the Akun screen from ProdukAcer on a click, forwarding the email given at construction as
 * the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukAcerAkunClickListener implements View.OnClickListener{
    final ProdukAcer acer;
    final String email;

    ProdukAcerAkunClickListener(ProdukAcer acer, String email) {
        this.acer = acer;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(acer, Akun.class);
        intent.putExtra("Email", email);
        acer.startActivity(intent);
    }
}
