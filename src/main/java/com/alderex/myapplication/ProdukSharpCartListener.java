/*
 * On click, opens the Keranjang screen from ProdukSharp, copying the email it was built with into
 * the Email extra so the value moves on with the user.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukSharpCartListener implements View.OnClickListener {
    final ProdukSharp activity;
    final String email;

    ProdukSharpCartListener(ProdukSharp activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Keranjang.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
