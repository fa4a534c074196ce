/*
 * Opens the Keranjang screen from KategoriModem on a tap, with the stored email passed on as the
 * Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KeranjangNavClickListener implements View.OnClickListener {
    final KategoriModem activity;
    final String email;

    KeranjangNavClickListener(KategoriModem activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent keranjang = new Intent(activity,Keranjang.class);
        keranjang.putExtra("Email",email);
        activity.startActivity(keranjang);
    }
}
