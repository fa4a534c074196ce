/*
 * On a click, starts the Kategori screen from ProdukEvercoss and passes on the email given at
 * construction as the Email extra, so that screen receives it as well.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class EvercossCategoryClickListener implements View.OnClickListener {
    final ProdukEvercoss activity;
    final String email;

    EvercossCategoryClickListener(ProdukEvercoss produkEvercoss, String email) {
        activity = produkEvercoss;
        // Kept as given, so null is forwarded unchanged.
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(EvercossCategoryClickListener.this.activity, Kategori.class);
        intent.putExtra("Email", EvercossCategoryClickListener.this.email);
        EvercossCategoryClickListener.this.activity.startActivity(intent);
    }
}
