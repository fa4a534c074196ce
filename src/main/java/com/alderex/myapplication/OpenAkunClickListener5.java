/*
 * Opens the Akun activity from KategoriTongsis and forwards the email string fixed at
 * construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunClickListener5 implements View.OnClickListener {
    final KategoriTongsis activity;
    final String email;

    OpenAkunClickListener5(KategoriTongsis activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Akun.class);
        // The email is stored under the key "Email". The opened activity has to read it with that
        // same case-sensitive key.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
