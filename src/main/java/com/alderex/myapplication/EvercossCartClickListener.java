/*
 * On a click, starts the Keranjang screen from ProdukEvercoss and passes on the email given at
 * construction as the Email extra, so that screen receives it as well.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class EvercossCartClickListener implements View.OnClickListener {
    final ProdukEvercoss activity;
    final String email;

    EvercossCartClickListener(ProdukEvercoss produkEvercoss, String email) {
        activity = produkEvercoss;
        // Kept as given, so null is forwarded unchanged.
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(EvercossCartClickListener.this.activity, Keranjang.class);
        intent.putExtra("Email", EvercossCartClickListener.this.email);
        EvercossCartClickListener.this.activity.startActivity(intent);
    }
}
