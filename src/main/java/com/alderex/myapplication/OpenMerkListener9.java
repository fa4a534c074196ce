/*
 * Opens the Merk screen when clicked, passing along the email supplied at construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkListener9 implements View.OnClickListener {
    final ProdukAsus activity;
    final String email;

    OpenMerkListener9(ProdukAsus activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Merk.class);
        // Uses the "Email" key, the same key LoadProductsTask4 reads from ProdukAsus's own intent.
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
