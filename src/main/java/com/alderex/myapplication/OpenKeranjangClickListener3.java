/*
 * Starts the Keranjang activity from the KategoriTinta screen when tapped and passes the email
 * given at construction as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangClickListener3 implements View.OnClickListener {

    final KategoriTinta tinta;
    final String email;

    OpenKeranjangClickListener3(KategoriTinta kat, String user) {
        tinta = kat;
        email = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(tinta, Keranjang.class);
        intent.putExtra("Email",email);
        tinta.startActivity(intent);
    }
}
