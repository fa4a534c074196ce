/*
 * On a click, starts the Merk screen from ProdukEvercoss and passes on the email given at
 * construction as the Email extra, so that screen receives it as well.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class EvercossBrandClickListener implements View.OnClickListener {
    final ProdukEvercoss activity;
    final String email;

    EvercossBrandClickListener(ProdukEvercoss produkEvercoss, String email) {
        activity = produkEvercoss;
        // Kept as given, so null is forwarded unchanged.
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(EvercossBrandClickListener.this.activity, Merk.class);
        intent.putExtra("Email", EvercossBrandClickListener.this.email);
        EvercossBrandClickListener.this.activity.startActivity(intent);
    }
}
