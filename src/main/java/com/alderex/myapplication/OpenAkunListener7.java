/*
 * Opens the Akun screen when clicked, passing along the email supplied at construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener7 implements View.OnClickListener {
    final ProdukAsus activity;
    final String email;

    OpenAkunListener7(ProdukAsus activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent user = new Intent(activity, Akun.class);
        // Uses the "Email" key, the same key LoadProductsTask4 reads from ProdukAsus's own intent.
        user.putExtra("Email", email);
        activity.startActivity(user);
    }
}
