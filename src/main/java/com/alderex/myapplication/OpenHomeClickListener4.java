/*
 * Opens Home from a ProdukDell screen when clicked, passing the email given at construction as the
 * "Email" extra so Home receives the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenHomeClickListener4 implements View.OnClickListener {
    final ProdukDell activity;
    final String email;

    OpenHomeClickListener4(ProdukDell activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Home.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
