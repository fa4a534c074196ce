/*
 * Sends the user from the ProdukBrother screen to Home and carries the email given at construction
 * forward as the "Email" extra, so the next screen receives the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class BrotherHomeClickListener implements View.OnClickListener {

    final ProdukBrother activity;
    final String email;

    BrotherHomeClickListener(ProdukBrother produkBrother, String emailBundle) {
        this.activity = produkBrother;
        this.email = emailBundle;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Home.class);
        intent.putExtra("Email", this.email);
        this.activity.startActivity(intent);
    }
}
