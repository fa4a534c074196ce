/*
 * Starts the Keranjang screen from the product screen and carries the email given at construction
 * into it as the Email extra, passing null on unchanged.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangListener9 implements View.OnClickListener {
    final ProdukCanon activity;
    final String email;

    OpenKeranjangListener9(ProdukCanon activity, String email){
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Keranjang.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
