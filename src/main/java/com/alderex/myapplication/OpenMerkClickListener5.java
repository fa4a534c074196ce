/*
 * Opens the Merk activity from KategoriTongsis and forwards the email string fixed at
 * construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkClickListener5 implements View.OnClickListener {
    final KategoriTongsis activity;
    final String email;

    OpenMerkClickListener5(KategoriTongsis activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Merk.class);
        // The email is stored under the key "Email". The opened activity has to use that exact
        // case-sensitive key to read it back.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
