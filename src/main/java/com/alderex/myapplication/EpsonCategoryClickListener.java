/*
 * Opens the Kategori screen from ProdukEpson, passing the email given at construction on as the
 * "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class EpsonCategoryClickListener implements View.OnClickListener {
    final ProdukEpson activity;
    final String email;

    EpsonCategoryClickListener(ProdukEpson activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    public void onClick(View v) {
        Intent kategori = new Intent(activity, Kategori.class);
        kategori.putExtra("Email", email);
        activity.startActivity(kategori);
    }
}
