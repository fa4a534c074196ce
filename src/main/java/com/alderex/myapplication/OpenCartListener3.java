/*
 * Opens the Keranjang screen from a ProdukLg activity when clicked, passing the stored email on as
 * the Email extra so the next screen receives it too.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenCartListener3 implements View.OnClickListener {
    final ProdukLg activity;
    final String email;


    OpenCartListener3(ProdukLg activity, String email) {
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
