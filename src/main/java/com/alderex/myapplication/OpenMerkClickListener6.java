/*
 * Opens the Merk screen from ProdukAdvan when clicked, forwarding the stored email as the Email
 * extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkClickListener6 implements View.OnClickListener {

    final String email;
    final ProdukAdvan activity;

    OpenMerkClickListener6(ProdukAdvan produkAdvan, String em) {
        activity = produkAdvan;
        email = em;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Merk.class);
        // The same email value reaches Merk, null included.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
