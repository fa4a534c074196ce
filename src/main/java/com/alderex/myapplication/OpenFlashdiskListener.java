/*
 * Opens KategoriFlashdisk from a Kategori screen and forwards the email given at construction
 * under the "Email" extra, so the next screen receives the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenFlashdiskListener implements View.OnClickListener{
    final Kategori kategori;
    final String email;
    OpenFlashdiskListener(Kategori kategori, String email){
        this.kategori=kategori;
        this.email=email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(kategori, KategoriFlashdisk.class);
        intent.putExtra("Email", email);
        kategori.startActivity(intent);

    }
}
