/*
 * Starts the Merk screen from the product screen, passing the email given at construction along as
 * the Email extra, even when that email is null.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkListener10 implements View.OnClickListener {
    final ProdukCanon activity;
    final String email;

    OpenMerkListener10(ProdukCanon activity, String email){
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Merk.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
