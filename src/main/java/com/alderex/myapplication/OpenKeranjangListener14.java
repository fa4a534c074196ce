/*
 * Starts the Keranjang activity when the bound view is clicked, passing along the email given to
 * the constructor.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangListener14 implements android.view.View.OnClickListener {
    final ProdukSmartfren activity;
    final String email;

    OpenKeranjangListener14(ProdukSmartfren produksmartfren, String str) {
        this.activity = produksmartfren;
        this.email = str;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Keranjang.class);
        // This key matches the one the product tasks read from ProdukSmartfren's intent.
        intent.putExtra("Email", this.email);
        this.activity.startActivity(intent);
    }
}
