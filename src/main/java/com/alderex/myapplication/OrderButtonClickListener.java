/*
 * Opens the Order screen from the Akun activity when the bound view is clicked, passing on the
 * email given at construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OrderButtonClickListener implements View.OnClickListener {
    final Akun akun;
    final String email;

    OrderButtonClickListener(Akun akun, String email) {
        this.akun = akun;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(akun, Order.class);
        intent.putExtra("Email", this.email);
        akun.startActivity(intent);
    }
}
