/*
 * Opens the Keranjang activity from KategoriTongsis and passes along the email string captured
 * when the listener was built.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangClickListener4 implements View.OnClickListener {
    final KategoriTongsis activity;
    final String email;

    OpenKeranjangClickListener4(KategoriTongsis activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Keranjang.class);
        // The email goes under the key "Email". Each click sends the same value, since the field
        // is final.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
