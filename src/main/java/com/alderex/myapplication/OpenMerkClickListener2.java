/*
 * Opens the Merk screen from a Kategori screen, passing along the email it was built with as the
 * Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkClickListener2 implements View.OnClickListener {

    final Kategori kategori;
    final String email;

    OpenMerkClickListener2(Kategori context, String Email) {kategori = context; email = Email;}

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(kategori,Merk.class);
        intent.putExtra("Email",email);
        kategori.startActivity(intent);
    }
}
