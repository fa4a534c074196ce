/*
 * Opens the Keranjang screen from KategoriPonsel and passes along the email given at construction
 * under the "Email" extra, so the next screen gets the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangListener4 implements View.OnClickListener{
    final KategoriPonsel ponsel;
    final String email;
    OpenKeranjangListener4(KategoriPonsel ponsel,String email) {
        this.ponsel = ponsel;
        this.email=email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(ponsel, Keranjang.class);
        intent.putExtra("Email",email);
        ponsel.startActivity(intent);

    }
}
