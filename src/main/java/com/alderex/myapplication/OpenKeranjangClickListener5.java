/*
 * Opens the Keranjang screen from ProdukAdvan when clicked, sending the stored email as the Email
 * extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangClickListener5 implements View.OnClickListener {

    final String email;
    final ProdukAdvan activity;

    OpenKeranjangClickListener5(ProdukAdvan produkAdvan, String em) {
        activity = produkAdvan;
        email = em;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Keranjang.class);
        // The value is forwarded unchanged, null included.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
