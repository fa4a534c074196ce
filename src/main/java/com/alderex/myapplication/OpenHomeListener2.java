/*
 * Starts Home from the Kategori activity on click and passes along the stored email as the "Email"
 * extra, the key LoadAcerTask reads from its activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenHomeListener2 implements View.OnClickListener {
    final Kategori kategori;
    final String email;

    OpenHomeListener2(Kategori kategori, String email) {
        this.kategori = kategori;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(kategori, Home.class);
        intent.putExtra("Email", email);
        kategori.startActivity(intent);
    }
}
