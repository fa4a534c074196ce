package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Kategori screen and passes the email on under the "Email" key, the same key
 * LoadProductsTask4 reads.
 */
class OpenKategoriListener implements View.OnClickListener {
    final ProdukAsus activity;
    final String email;

    OpenKategoriListener(ProdukAsus activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent toy = new Intent(activity, Kategori.class);
        toy.putExtra("Email", email);
        activity.startActivity(toy);
    }
}
