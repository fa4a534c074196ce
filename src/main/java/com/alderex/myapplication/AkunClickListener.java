/*
 * Opens the account screen and passes the email given at construction as the "Email" extra. The
 * two constructors differ only in the activity type they accept, and both store it as a plain
 * Activity used to start the intent.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class AkunClickListener implements View.OnClickListener {
    final Activity activity;
    final String email;

    AkunClickListener(KategoriPrinter activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    AkunClickListener(ProdukOppo activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        intent = new Intent(this.activity, Akun.class);
        intent.putExtra("Email", this.email);
        activity.startActivity(intent);
    }
}
