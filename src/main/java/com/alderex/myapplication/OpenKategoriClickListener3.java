/*
 * Opens Kategori from a ProdukDell screen when clicked, passing the email given at construction,
 * unchanged, as the "Email" extra that Kategori receives.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriClickListener3 implements View.OnClickListener {
    final ProdukDell activity;
    final String email;

    OpenKategoriClickListener3(ProdukDell activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Kategori.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
