/*
 * Click handler that opens the KategoriAntigores screen from Kategori, forwarding the email it was
 * constructed with under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AntigoresOpenListener implements View.OnClickListener {
    final Kategori activity;
    final String email;

    AntigoresOpenListener(Kategori activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, KategoriAntigores.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
