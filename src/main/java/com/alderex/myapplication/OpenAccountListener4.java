/*
 * Opens the Akun screen from KategoriEarphone when tapped. It puts the email given at construction
 * into the intent under the "Email" key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAccountListener4 implements View.OnClickListener{
    final KategoriEarphone activity;
    final String email;
    OpenAccountListener4(KategoriEarphone kategoriEarphone, String email) {
        activity = kategoriEarphone;
        this.email =email;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Akun.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
