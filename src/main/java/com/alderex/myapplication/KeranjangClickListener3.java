/*
 * Launches the Keranjang activity from the host activity on a tap. It hands over the email given
 * at construction as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KeranjangClickListener3 implements View.OnClickListener {
    final ProdukLenovo activity;
    final String email;

    KeranjangClickListener3(ProdukLenovo activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Keranjang.class);
        intent.putExtra("Email", this.email);
        activity.startActivity(intent);
    }
}
