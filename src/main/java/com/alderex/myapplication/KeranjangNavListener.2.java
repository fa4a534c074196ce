package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Keranjang screen and passes on the email given at construction.
 */
class KeranjangNavListener implements View.OnClickListener {
    final ProdukHimax activity;
    final String email;

    KeranjangNavListener(ProdukHimax activity, String e) {
        this.activity=activity;
        email = e;
    }

    public void onClick(View v)
    {
        // The key "Email" matches the extra that the product loaders read from their intent.
        Intent paket = new Intent(activity, Keranjang.class);
        paket.putExtra("Email",email);
        activity.startActivity(paket);
    }
}
