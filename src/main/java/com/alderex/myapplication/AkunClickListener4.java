/*
 * Opens the account screen when the bound view is tapped. It passes on the email given at
 * construction as the "Email" extra, and the host activity starts the screen.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AkunClickListener4 implements View.OnClickListener {
    final ProdukLenovo activity;
    final String email;

    AkunClickListener4(ProdukLenovo activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Akun.class);
        intent.putExtra("Email", this.email);
        activity.startActivity(intent);
    }
}
