/*
 * Opens the Kategori activity from KategoriTongsis and carries along the email string captured
 * when the listener was built.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriClickListener2 implements View.OnClickListener {
    final KategoriTongsis activity;
    final String email;

    OpenKategoriClickListener2(KategoriTongsis activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Kategori.class);
        // The extra key is "Email", and Intent extra keys are case-sensitive, so the reader must
        // use exactly this spelling.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
