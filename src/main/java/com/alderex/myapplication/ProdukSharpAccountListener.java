/*
 * Starts the Akun screen from ProdukSharp on click, passing on the email given at construction as
 * the Email extra so the next screen receives it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukSharpAccountListener implements View.OnClickListener {
    final ProdukSharp activity;
    final String email;

    ProdukSharpAccountListener(ProdukSharp activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Akun.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
