/*
 * Starts the Keranjang activity on click, passing the email given at construction under the
 * "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangListener15 implements View.OnClickListener {
    final ProdukVivo activity;
    final String email;
    OpenKeranjangListener15(ProdukVivo activity, String email) {
        this.activity = activity;
        this.email = email;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Keranjang.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }

}
