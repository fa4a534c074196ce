/*
 * Opens the KategoriPowerbank screen from Kategori when its view is clicked, carrying the user's
 * email along.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class PowerbankOpenClickListener implements View.OnClickListener
{
    PowerbankOpenClickListener(Kategori activity,String userEmail)
    {
        kategori = activity;
        email = userEmail;
    }

    @Override
    public void onClick(View v)
    {
        Intent produk = new Intent(kategori, KategoriPowerbank.class);
        // The email given at construction is passed unchanged, so the next screen can forward it
        // in turn.
        produk.putExtra("Email", email);
        kategori.startActivity(produk);
    }

    final Kategori kategori;
    final String email;
}
