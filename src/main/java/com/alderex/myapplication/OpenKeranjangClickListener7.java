/*
 * Opens the Keranjang screen on click and sends the email string given at construction as the
 * Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangClickListener7 implements View.OnClickListener {

    final ProdukDell activity;
    final String email;

    /**
     * Holds the activity used as the Intent's context and the email to forward.
     */
    OpenKeranjangClickListener7(ProdukDell produkDell, String email) {
        activity = produkDell;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Keranjang.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
