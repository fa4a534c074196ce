/*
 * Opens the Akun screen from ProdukAdvan when clicked, passing the email given at construction as
 * the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunClickListener6 implements View.OnClickListener {

    final String email;
    final ProdukAdvan activity;

    OpenAkunClickListener6(ProdukAdvan produkAdvan, String em) {
        activity = produkAdvan;
        email = em;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Akun.class);
        // A null email is passed through as is.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
