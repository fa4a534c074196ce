/*
 * Click handler that opens KategoriTaslaptop from the Kategori screen and carries the user's email
 * along as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriNavigationListener2 implements View.OnClickListener {
    private final Kategori kategori;
    private final String email;

    KategoriNavigationListener2(Kategori kategori, String email) {
        this.kategori = kategori;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        // Kategori serves both as the Context for this intent and as the activity that starts it.
        Intent intent = new Intent(this.kategori, KategoriTaslaptop.class);
        intent.putExtra("Email", this.email);
        this.kategori.startActivity(intent);
    }
}
