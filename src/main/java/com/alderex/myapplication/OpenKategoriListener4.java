/*
 * Opens the Kategori screen from KategoriPonsel and passes along the email given at construction
 * under the "Email" extra, so the next screen gets the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriListener4 implements View.OnClickListener{
    final KategoriPonsel ponsel;
    final String email;

    OpenKategoriListener4(KategoriPonsel ponsel,String email){
        this.ponsel=ponsel;
        this.email=email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(ponsel, Kategori.class);
        intent.putExtra("Email", email);
        ponsel.startActivity(intent);

    }
}
