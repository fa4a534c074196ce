/*
 * Opens the KategoriSmartphone screen on click. The stored Kategori instance serves as the
 * launching Context, and the stored email is forwarded under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriSmartphoneClickListener implements View.OnClickListener {
    final Kategori kategori;
    final String email;

    KategoriSmartphoneClickListener(Kategori kategori,String email) {
        this.kategori = kategori;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(kategori, KategoriSmartphone.class);
        intent.putExtra("Email",email);
        kategori.startActivity(intent);

    }
}
