/*
 * On a click, starts the Akun screen from ProdukEvercoss and passes on the email given at
 * construction as the Email extra, so that screen receives it as well.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class EvercossAccountClickListener implements View.OnClickListener {
    final ProdukEvercoss activity;
    final String email;

    EvercossAccountClickListener(ProdukEvercoss produkEvercoss, String email) {
        activity = produkEvercoss;
        // Kept as given, so null is forwarded unchanged.
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(EvercossAccountClickListener.this.activity, Akun.class);
        intent.putExtra("Email", EvercossAccountClickListener.this.email);
        EvercossAccountClickListener.this.activity.startActivity(intent);
    }
}
