/*
 * Opens the KategoriProyektor screen when clicked and passes along the email that the listener was
 * built with.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriToProyektorListener implements View.OnClickListener
{
    final Kategori kategori;
    final String email;

    KategoriToProyektorListener(Kategori kategori, String email)
    {
        this.kategori = kategori;
        this.email = email;
    }

    @Override
    public void onClick(View v)
    {
        // Kategori is both the Intent's context and the activity that starts it, so it must be a
        // Context.
        Intent intent = new Intent(kategori, KategoriProyektor.class);
        intent.putExtra("Email", email);
        kategori.startActivity(intent);
    }
}
