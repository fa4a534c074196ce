/*
 * Opens the Keranjang screen and passes the email given at construction as the "Email" extra. The
 * two constructors differ only in the activity type they accept, and both keep it as a plain
 * Activity used to start the intent.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class KeranjangClickListener implements View.OnClickListener {
    final Activity activity;
    final String email;

    KeranjangClickListener(KategoriPrinter activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    KeranjangClickListener(ProdukOppo activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        intent = new Intent(this.activity, Keranjang.class);
        intent.putExtra("Email", this.email);
        activity.startActivity(intent);
    }
}
