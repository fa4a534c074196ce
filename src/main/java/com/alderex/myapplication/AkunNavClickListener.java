/*
 * Opens the Akun screen from KategoriModem on a tap, passing the email given at construction on as
 * the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AkunNavClickListener implements View.OnClickListener {
    final KategoriModem activity;
    final String email;

    AkunNavClickListener(KategoriModem activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent akun = new Intent(activity,Akun.class);
        akun.putExtra("Email",email);
        activity.startActivity(akun);
    }
}
